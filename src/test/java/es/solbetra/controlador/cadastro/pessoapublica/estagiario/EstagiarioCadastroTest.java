/*
 * Drives the estagiário controller through refusals, two inclusions, one alteration and one
 * exclusion. formulario builds the JSON from the common fields, fixed estágio fields and a
 * fragment for that call placed last. When the fragment repeats a key, its value replaces the base
 * value, as the bolsa and término checks show.
 */
package es.solbetra.controlador.cadastro.pessoapublica.estagiario;

import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.ALTERADO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.EXCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.INCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.textos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.model.pessoa.publica.estagiario.SrhEstagiarioModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class EstagiarioCadastroTest {

	@Test
	void gravaDoisAlteraUmEExcluiUmEstagiarioERecusaSemBolsa() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			String campos = ", idEsocialCategoriaTrabalhadorTabela1:" + dados.categoriaEsocial("901");
			EstagiarioControlador controlador = new EstagiarioControlador(dados.dao);
			// Both a null bolsa and a zero bolsa are refused. The fragment's vlBolsa comes after
			// the base vlBolsa:900, and the refusal shows the later value is the one read.
			assertEquals(List.of("O campo Valor da bolsa deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:1301, vlBolsa:null" + campos))));
			assertEquals(List.of("O campo Valor da bolsa deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:1301, vlBolsa:0.00" + campos))));
			assertNull(dados.gravada(1301));

			// With no override the base bolsa of 900 is used, so the save succeeds.
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:1301" + campos))));
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:1302, codPessoa:" + dados.outraPessoa() + campos))));
			SrhEstagiarioModel gravado = (SrhEstagiarioModel) dados.gravada(1301);
			assertEquals(TipoPessoaPublicaType.ESTAGIARIO, gravado.getTipoPessoaPublica());

			dados.manterFormaPagamento(gravado);
			// This término date comes after the base 2025-03-03 and replaces it. dados.jornada()
			// adds one jornada, which is checked below.
			EstagiarioCadastroModelView alterado = controlador.gravar(formulario(dados, "idPessoaPublica:" + gravado.getIdPessoaPublica() + ", matricula:1301, "
					+ dados.jornada() + campos + ", dtTerminoContrato:'2025-09-03'"));
			assertEquals(ALTERADO, textos(alterado));
			gravado = (SrhEstagiarioModel) dados.gravada(1301);
			assertEquals(Date.valueOf("2025-09-03"), gravado.getDtTerminoContrato());
			assertEquals(1, gravado.getJornadasTrabalho().size());

			assertEquals(EXCLUIDO, textos(controlador.excluir(alterado)));
			assertNull(dados.gravada(1301));
			assertNotNull(dados.gravada(1302));
			// Three sends for record 1301: the inclusion, the alteration and the exclusão.
			assertEquals(List.of("TRABALHADOR_SEM_VINCULO_ESTAGIARIO", "TRABALHADOR_SEM_VINCULO_ESTAGIARIO", "TRABALHADOR_SEM_VINCULO_ESTAGIARIO exclusão"),
					dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}

	private static EstagiarioCadastroModelView formulario(DadosPessoaPublica dados, String campos) {
		// The base already ends with ", ", so the fragment starts with its own key and may end
		// with a comma-led suffix such as campos.
		return DadosPessoaPublica.formulario("{" + dados.comuns() + ", dtInicioEstagio:'2024-03-04', dtTerminoContrato:'2025-03-03', vlBolsa:900, idCargaHoraria:"
				+ dados.idCargaHoraria + ", idOcupacao:" + dados.idOcupacao + ", categoriaProfissionalSiope:'NAO_ENUMERADO', " + campos + "}", EstagiarioCadastroModelView.class);
	}
}
