/*
 * Verifies that generating portal operators grants the chosen EsPortal role to the people admitted
 * inside the competência range, and that a second run finds nobody new. A servidor admitted after
 * the range is created to prove that the range bounds admission. The role is created first and
 * must appear among the form's role options. Results are read straight from the operator-role
 * table through OperadorPortalDeTeste.
 */
package es.solbetra.controlador.exportacao.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.common.business.security.AuxSessionModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.exportacao.ExportacaoDeTeste;

import java.util.List;

import org.junit.jupiter.api.Test;

class ExportacaoOperadorPortalControladorTest {

	@Test
	void geraOOperadorComOPapelParaOsAdmitidosNoPeriodo() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// admitido depois do período: fica de fora
		DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira", "11144477735", java.sql.Date.valueOf("2021-05-03"));
		Integer idPapel = OperadorPortalDeTeste.papelEsPortal(sessao);
		ExportacaoOperadorPortalControlador controlador = new ExportacaoOperadorPortalControlador(sessao);
		ExportacaoOperadorPortalFormulario formulario = controlador.carregarTela(null);
		// carregarTela preloads the final month with the month of the folha's competência.
		assertEquals(folha.competencia.getNrMesCompetencia(), formulario.getMesFimCompetencia());
		assertTrue(formulario.getListPapelEsPortal().stream().anyMatch(opcao -> opcao.getValor().equals(idPapel.toString())));

		formulario.setIdPapelEsPortal(idPapel);
		// The range spans the whole of 2020. The basic folha's admission falls inside it, while
		// the 2021 admission added above falls outside.
		formulario.setMesInicioCompetencia(1);
		formulario.setAnoInicioCompetencia(2020);
		formulario.setMesFimCompetencia(12);
		formulario.setAnoFimCompetencia(2020);
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		// The single login returned is the active servidora's CPF, the same value the basic folha
		// uses in its exports.
		assertEquals(List.of("52998224725"), OperadorPortalDeTeste.loginsComOPapel(sessao, idPapel));

		// quem já tem o papel não é contado de novo
		assertEquals(List.of("Nenhuma pessoa para gerar operador."), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
		// An empty form reports every missing field in form order and still ends with the
		// no-people message, so the search runs even when validation fails.
		assertEquals(List.of("O campo Papel do operador - EsPortal deve ser informado.", "O campo Mês competência início deve ser informado.",
				"O campo Ano competência início deve ser informado.", "O campo Mês competência final deve ser informado.", "O campo Ano competência final deve ser informado.",
				"Nenhuma pessoa para gerar operador."), ExportacaoDeTeste.textos(controlador.gerar(new ExportacaoOperadorPortalFormulario()).getEsMensagens()));
	}
}
