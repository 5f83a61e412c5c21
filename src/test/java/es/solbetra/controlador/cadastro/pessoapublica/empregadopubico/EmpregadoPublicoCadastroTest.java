/*
 * Drives the empregado público controller through a full cycle on the data prepared by
 * DadosPessoaPublica: a save with no jornada is refused, two records are included, and one is
 * altered and then excluded while the other stays. Each form is built by formulario from
 * dados.servidor plus a fragment for that call. The stored state is read back through
 * dados.gravada by matrícula, and the test ends by checking the eSocial sends recorded for the
 * excluded record.
 */
package es.solbetra.controlador.cadastro.pessoapublica.empregadopubico;

import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.ALTERADO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.EXCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.INCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.textos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.controlador.cadastro.pessoapublica.EmpregadoPublicoControlador;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.List;

import org.junit.jupiter.api.Test;

class EmpregadoPublicoCadastroTest {

	@Test
	void gravaDoisAlteraUmEExcluiUmEmpregadoPublicoERecusaSemJornada() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			// Starts with a comma so it can follow any other fragment. Every form in the test
			// carries the exercício date, the CLT regime and the id of eSocial category 101.
			String campos = ", dtExercicio:'2024-02-01', tpEsocialRegimeTrabalhista:'CLT', idEsocialCategoriaTrabalhadorTabela1:" + dados.categoriaEsocial("101");
			EmpregadoPublicoControlador controlador = new EmpregadoPublicoControlador(dados.dao);
			// No jornada fragment here, so the save fails with the Horário tab message and nothing
			// is stored under matrícula 801.
			assertEquals(List.of("É obrigatório informar pelo menos uma jornada de trabalho na aba Horário."), textos(controlador.gravar(formulario(dados, "matricula:801"
					+ campos))));
			assertNull(dados.gravada(801));

			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:801, nrFicha:'E-1', " + dados.jornada() + campos))));
			// A second record for another person, which must still exist after 801 is excluded.
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:802, codPessoa:" + dados.outraPessoa() + ", " + dados.jornada() + campos))));
			SrhServidorModel gravado = (SrhServidorModel) dados.gravada(801);
			assertEquals(TipoPessoaPublicaType.EMPREGADO_PUBLICO, gravado.getTipoPessoaPublica());
			// The stored jornada's id is sent back with the update so the existing row is reused.
			SrhJornadaTrabPessoaPublicaModel jornada = gravado.getJornadasTrabalho().get(0);

			dados.manterFormaPagamento(gravado);
			// tpAction IGNORE sends the existing jornada back unchanged, so the update is expected
			// to leave exactly one jornada.
			EmpregadoPublicoCadastroModelView alterado = controlador.gravar(formulario(dados, "idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", matricula:801, nrFicha:'E-2', jornadasTrabalho:[{tpAction:'IGNORE', idJornadaTrabPp:" + jornada.getIdJornadaTrabPp() + ", tpDiaSemana:'SEGUNDA',"
					+ " jornadaTrabalho:{idJornadaTrabalho:" + dados.idJornadaTrabalho + "}}]" + campos));
			assertEquals(ALTERADO, textos(alterado));
			gravado = (SrhServidorModel) dados.gravada(801);
			assertEquals("E-2", gravado.getNrFicha());
			assertEquals(1, gravado.getJornadasTrabalho().size());

			assertEquals(EXCLUIDO, textos(controlador.excluir(alterado)));
			assertNull(dados.gravada(801));
			assertNotNull(dados.gravada(802));
			// Three entries for record 801: the inclusion, the alteration and the exclusão.
			assertEquals(List.of("TRABALHADOR_COM_VINCULO_EMPREGADO_PUBLICO", "TRABALHADOR_COM_VINCULO_EMPREGADO_PUBLICO",
					"TRABALHADOR_COM_VINCULO_EMPREGADO_PUBLICO exclusão"), dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}

	private static EmpregadoPublicoCadastroModelView formulario(DadosPessoaPublica dados, String campos) {
		return DadosPessoaPublica.formulario(dados.servidor(campos), EmpregadoPublicoCadastroModelView.class);
	}
}
