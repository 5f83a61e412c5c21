/*
 * Runs the temporário de regime especial controller through a refused save, two inclusions, an
 * alteration and an exclusion. Forms come from dados.servidor plus a fragment for that call. The
 * first save lacks a contract end date and is refused, and the test ends by checking the eSocial
 * sends for the excluded record.
 */
package es.solbetra.controlador.cadastro.pessoapublica.temporarioregimeespecial;

import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.ALTERADO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.EXCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.INCLUIDO;
import static es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica.textos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.solbetra.controlador.cadastro.pessoapublica.DadosPessoaPublica;
import es.solbetra.controlador.cadastro.pessoapublica.TemporarioRegimeEspecialControlador;
import es.solbetra.model.SrhJornadaTrabPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.sql.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class TemporarioRegimeEspecialCadastroTest {

	@Test
	void gravaDoisAlteraUmEExcluiUmTemporarioERecusaContratoPorPrazoSemTermino() {
		try (DadosPessoaPublica dados = new DadosPessoaPublica()) {
			// The contract is fixed-term in days, so a Data Término do Contrato becomes required.
			String campos = ", dtExercicio:'2024-02-01', tpEsocialContratoTrabalho:'PRAZO_DETERMINADO_EM_DIAS', idEsocialCategoriaTrabalhadorTabela1:"
					+ dados.categoriaEsocial("306");
			TemporarioRegimeEspecialControlador controlador = new TemporarioRegimeEspecialControlador(dados.dao);
			// No end date yet, so the save is refused and nothing is stored under matrícula 901.
			assertEquals(List.of("O campo Data Término do Contrato deve ser informado."), textos(controlador.gravar(formulario(dados, "matricula:901, " + dados.jornada()
					+ campos))));
			assertNull(dados.gravada(901));

			// From here on every form carries an end date, so both inclusions pass.
			campos += ", dataTerminoContrato:'2024-12-31'";
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:901, " + dados.jornada() + campos))));
			// A second record for another person, which must remain after 901 is excluded.
			assertEquals(INCLUIDO, textos(controlador.gravar(formulario(dados, "matricula:902, codPessoa:" + dados.outraPessoa() + ", " + dados.jornada() + campos))));
			SrhServidorModel gravado = (SrhServidorModel) dados.gravada(901);
			assertEquals(TipoPessoaPublicaType.TEMPORARIO_REGIME_ESPECIAL, gravado.getTipoPessoaPublica());
			SrhJornadaTrabPessoaPublicaModel jornada = gravado.getJornadasTrabalho().get(0);

			dados.manterFormaPagamento(gravado);
			// The existing jornada is sent back by id with IGNORE so it stays the only one. The
			// trailing end date comes after campos and replaces 2024-12-31, as checked below.
			TemporarioRegimeEspecialCadastroModelView alterado = controlador.gravar(formulario(dados, "idPessoaPublica:" + gravado.getIdPessoaPublica()
					+ ", matricula:901, jornadasTrabalho:[{tpAction:'IGNORE', idJornadaTrabPp:" + jornada.getIdJornadaTrabPp() + ", tpDiaSemana:'SEGUNDA',"
					+ " jornadaTrabalho:{idJornadaTrabalho:" + dados.idJornadaTrabalho + "}}]" + campos + ", dataTerminoContrato:'2025-06-30'"));
			assertEquals(ALTERADO, textos(alterado));
			assertEquals(Date.valueOf("2025-06-30"), ((SrhServidorModel) dados.gravada(901)).getDataTerminoContrato());

			assertEquals(EXCLUIDO, textos(controlador.excluir(alterado)));
			assertNull(dados.gravada(901));
			assertNotNull(dados.gravada(902));
			// No eSocial send is recorded for this kind.
			assertEquals(List.of(), dados.enviosEsocial(gravado.getIdPessoaPublica()));
		}
	}

	private static TemporarioRegimeEspecialCadastroModelView formulario(DadosPessoaPublica dados, String campos) {
		return DadosPessoaPublica.formulario(dados.servidor(campos), TemporarioRegimeEspecialCadastroModelView.class);
	}
}
