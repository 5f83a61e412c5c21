/*
 * Tests adding and removing the EsPortal role for active people. A second servidor with a
 * rescission is created and must not receive the role. An empty form is rejected for the missing
 * role and operation. ADICIONAR then grants the role only to the active servidora, REMOVER takes
 * it away, and a repeated REMOVER finds nobody. Each step reloads the form from carregarTela
 * before setting the role and the action.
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

class VincularOperadorPortalControladorTest {

	@Test
	void adicionaERemoveOPapelDasPessoasAtivas() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		DadosDeTeste.Folha exonerado = new DadosDeTeste.Folha();
		exonerado.idServidor = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira", "11144477735", DadosDeTeste.ADMISSAO);
		DadosDeTeste.rescisao(sessao, exonerado, java.sql.Date.valueOf("2024-01-31"));
		Integer idPapel = OperadorPortalDeTeste.papelEsPortal(sessao);
		VincularOperadorPortalControlador controlador = new VincularOperadorPortalControlador(sessao);
		VincularOperadorPortalFormulario formulario = controlador.carregarTela(null);
		assertTrue(formulario.getListPapelEsPortal().stream().anyMatch(opcao -> opcao.getValor().equals(idPapel.toString())));
		// Both missing required fields are reported together, role first and operation second.
		assertEquals(List.of("O campo Papel do operador - EsPortal deve ser informado.", "O campo Operação deve ser informado."),
				ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));

		formulario = controlador.carregarTela(null);
		formulario.setIdPapelEsPortal(idPapel);
		formulario.setTpAcaoVincularPapelOperadorPortal(TpAcaoVincularPapelOperadorPortalType.ADICIONAR);
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		// só a ativa: o exonerado fica sem o papel
		assertEquals(List.of("52998224725"), OperadorPortalDeTeste.loginsComOPapel(sessao, idPapel));

		formulario = controlador.carregarTela(null);
		formulario.setIdPapelEsPortal(idPapel);
		formulario.setTpAcaoVincularPapelOperadorPortal(TpAcaoVincularPapelOperadorPortalType.REMOVER);
		assertTrue(controlador.gerar(formulario).getEsMensagens().estaVazio());
		// After REMOVER the query returns an empty list, meaning nobody in the entity keeps the
		// role.
		assertEquals(List.of(), OperadorPortalDeTeste.loginsComOPapel(sessao, idPapel));
		// A second REMOVER returns a message instead of an empty success, because no person holds
		// the role anymore.
		assertEquals(List.of("Nenhuma pessoa para remover papel."), ExportacaoDeTeste.textos(controlador.gerar(formulario).getEsMensagens()));
	}
}
