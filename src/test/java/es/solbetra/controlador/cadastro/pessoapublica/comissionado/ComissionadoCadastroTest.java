/*
 * Tests ComissionadoControlador with a DadosPessoaPublica fixture and servant forms from
 * DadosPessoaPublica.servidor. A save without an exercise date is refused first. After that every
 * form carries 1 February. The first comissionado is stored under matrícula 601, and a second one
 * for the same person is refused. Another person is stored under 602. The test then changes 601's
 * exercise date, deletes 601 and checks the eSocial sends.
 */
package es.solbetra.controlador.cadastro.pessoapublica.comissionado;

import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.ALTERADO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.EXCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.INCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.textos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.solbetra.controlador.cadastro.pessoapublica.ComissionadoControlador;
import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class ComissionadoCadastroTest {

	@Test
	void gravaDoisAlteraUmEExcluiUmComissionadoERecusaSemExercicioOuSegundoNoMesmoCpf() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			// Category code 302 is stored, and its id is sent. There is no dtExercicio yet, which
			// triggers the first refusal.
			String campos = ", idEsocialCategoriaTrabalhadorTabela1:" + dados.categoriaEsocial("302");
			ComissionadoControlador controlador = new ComissionadoControlador(dados.dao);
			assertEquals(List.of("O campo Data de exercício deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:601" + campos))));
			assertNull(dados.gravada(601));

			// From here on, every form, including the change, carries 1 February as the exercise
			// date.
			campos += ", dtExercicio:'2024-02-01'";
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:601" + campos))));
			// Matrícula 603 keeps the fixture's person from comuns. That person already has 601
			// active, so this save is refused.
			assertEquals(List.of("Não é permitido mais de um comissionado ativo no mesmo cpf."), textos(controlador.gravar(formulario(dados, "matricula:603" + campos))));
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:602, codPessoa:" + dados.outraPessoa() + campos))));
			SrhServidorModel gravado = (SrhServidorModel) dados.gravada(601);
			assertEquals(TipoPessoaPublicaType.COMISSIONADO, gravado.getTipoPessoaPublica());

			dados.manterFormaPagamento(gravado);
			// The later dtExercicio of 1 March replaces the February one in campos.
			ComissionadoCadastroModelView alterado = controlador.gravar(formulario(dados, "idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", matricula:601" + campos + ", dtExercicio:'2024-03-01'"));
			assertEquals(ALTERADO, textos(alterado));
			assertEquals(Date.valueOf("2024-03-01"), ((SrhServidorModel) dados.gravada(601)).getDtExercicio());

			assertEquals(EXCLUIDO, textos(controlador.excluir(alterado)));
			assertNull(dados.gravada(601));
			assertNotNull(dados.gravada(602));
			// The insert and the change of 601, then its exclusion, all recorded under 601's id.
			assertEquals(List.of("TRABALHADOR_COM_VINCULO_COMISSIONADO", "TRABALHADOR_COM_VINCULO_COMISSIONADO", "TRABALHADOR_COM_VINCULO_COMISSIONADO exclusão"),
					dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}

	private static ComissionadoCadastroModelView formulario(DadosPessoaPublica dados, String campos) {
		return DadosPessoaPublica.formulario(dados.servidor(campos), ComissionadoCadastroModelView.class);
	}
}
