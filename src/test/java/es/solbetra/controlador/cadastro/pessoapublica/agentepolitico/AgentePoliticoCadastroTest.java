/*
 * Calls AgentePoliticoControlador directly, using the DaoBase of a DadosPessoaPublica fixture. The
 * forms are built by DadosPessoaPublica.servidor and read into the controller's model view. The
 * test refuses a form without nível salarial, then stores agents under matrículas 701 and 702 for
 * different people. It changes the first agent's exercise date, deletes that agent, and checks the
 * eSocial sends recorded for it.
 */
package es.solbetra.controlador.cadastro.pessoapublica.agentepolitico;

import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.ALTERADO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.EXCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.INCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.textos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.solbetra.controlador.cadastro.pessoapublica.AgentePoliticoControlador;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class AgentePoliticoCadastroTest {

	@Test
	void gravaDoisAlteraUmEExcluiUmAgentePoliticoERecusaSemNivelSalarial() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			// Starts with a comma because it is appended after the matrícula. Category code 303 is
			// stored first, and its id goes into the form.
			String campos = ", dtExercicio:'2024-01-01', idEsocialCategoriaTrabalhadorTabela1:" + dados.categoriaEsocial("303");
			AgentePoliticoControlador controlador = new AgentePoliticoControlador(dados.dao);
			// This idNivelSalarial:null comes after the one servidor writes, so the level reaches
			// the controller empty.
			assertEquals(List.of("O campo Nível Salarial deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:701, idNivelSalarial:null" + campos))));
			assertNull(dados.gravada(701));

			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:701" + campos))));
			// A second person from outraPessoa, so the two registrations don't share a person.
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:702, codPessoa:" + dados.outraPessoa() + campos))));
			SrhServidorModel gravado = (SrhServidorModel) dados.gravada(701);
			assertEquals(TipoPessoaPublicaType.AGENTE_POLITICO, gravado.getTipoPessoaPublica());

			// Must follow the first save: the payment entry turns into an IGNORE carrying the
			// stored id, so the change posts the existing payment form unchanged.
			dados.manterFormaPagamento(gravado);
			// dtExercicio appears twice, and the later value of 15 January is the one read.
			AgentePoliticoCadastroModelView alterado = controlador.gravar(formulario(dados, "idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", matricula:701" + campos + ", dtExercicio:'2024-01-15'"));
			assertEquals(ALTERADO, textos(alterado));
			assertEquals(Date.valueOf("2024-01-15"), ((SrhServidorModel) dados.gravada(701)).getDtExercicio());

			assertEquals(EXCLUIDO, textos(controlador.excluir(alterado)));
			assertNull(dados.gravada(701));
			assertNotNull(dados.gravada(702));
			// The insert and the change each record one send under 701's id, and the delete adds
			// the exclusion. The sends for 702 use a different id.
			assertEquals(List.of("TRABALHADOR_COM_VINCULO_AGENTE_POLITICO", "TRABALHADOR_COM_VINCULO_AGENTE_POLITICO", "TRABALHADOR_COM_VINCULO_AGENTE_POLITICO exclusão"),
					dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}

	private static AgentePoliticoCadastroModelView formulario(DadosPessoaPublica dados, String campos) {
		return DadosPessoaPublica.formulario(dados.servidor(campos), AgentePoliticoCadastroModelView.class);
	}
}
