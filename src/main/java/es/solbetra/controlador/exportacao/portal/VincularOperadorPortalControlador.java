/*
 * Drives the screen that adds a portal role to, or removes it from, active people of the session's
 * entity. carregarTela builds the role choices. gerar validates the role and the action, checks
 * that some person is affected, then starts VincularOperadorPortalTarefa on a new thread. Each
 * call opens its own connection from the session and closes it before any task starts.
 */
package es.solbetra.controlador.exportacao.portal;

import es.brucutu.front.OpcaoParaSelect;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.wse.model.WsePapelModel;
import es.solbetra.business.exportacao.portal.VincularOperadorPortalBO;

import java.util.ArrayList;
import java.util.List;

public class VincularOperadorPortalControlador {

	private AuxSessionModel auxSession;

	public VincularOperadorPortalControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public VincularOperadorPortalFormulario carregarTela(VincularOperadorPortalFormulario parametrosDaTela) {
		try (Conexao conexao = new Conexao(auxSession)) {
			if (parametrosDaTela == null) {
				parametrosDaTela = new VincularOperadorPortalFormulario();
			}
			parametrosDaTela.setListPapelEsPortal(montarOpcoesPapelEsPortal(conexao));

			return parametrosDaTela;
		}
	}

	private List<OpcaoParaSelect> montarOpcoesPapelEsPortal(Conexao conexao) {
		VincularOperadorPortalBO bo = new VincularOperadorPortalBO(conexao);
		List<WsePapelModel> papeis = new ArrayList<>();
		// Roles from the three lookups are appended in this order, with no blank entry and no
		// removal of duplicates, so a role returned by two lookups shows twice.
		papeis.addAll(bo.listarPapelEsPortal());
		papeis.addAll(bo.buscarPapeisRhRecad());
		papeis.addAll(bo.buscarPapeisRhServidor());
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();


		for (WsePapelModel papel : papeis) {
			opcoes.add(new OpcaoParaSelect(papel.getIdPapel(), papel.getNmPapel()));
		}

		return opcoes;
	}

	public VincularOperadorPortalFormulario gerar(VincularOperadorPortalFormulario parametrosDaTela) {
		try (Conexao conexao = new Conexao(auxSession)) {
			parametrosDaTela = validar(parametrosDaTela);
			// The existence check is skipped when validar fails, because it calls equals on the
			// action, which would throw when the action is null.
			if (!parametrosDaTela.getEsMensagens().contemErro()) {
				parametrosDaTela = validaExistenciaOperadoresAtivosSemPapelPortal(parametrosDaTela, conexao);
			}

			if (parametrosDaTela.getEsMensagens().contemErro()) {
				return parametrosDaTela;
			}
		}

		// The task gets the validated form after the connection has closed, and gerar returns
		// without waiting.
		VincularOperadorPortalTarefa tarefa = new VincularOperadorPortalTarefa(parametrosDaTela);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();

		return parametrosDaTela;
	}

	private VincularOperadorPortalFormulario validaExistenciaOperadoresAtivosSemPapelPortal(VincularOperadorPortalFormulario parametrosDaTela, Conexao conexao) {

		// ADICIONAR looks for active people lacking the role. Any other action is taken as removal
		// and looks for active people who hold it. An empty result in either branch adds an error
		// and stops gerar.
		if (parametrosDaTela.getTpAcaoVincularPapelOperadorPortal().equals(TpAcaoVincularPapelOperadorPortalType.ADICIONAR)) {
			if (new VincularOperadorPortalBO(conexao).listarPessoaPublicaAtivasSemPapelPortal(parametrosDaTela, auxSession.getCodEntidade()).size() == 0) {
				parametrosDaTela.getEsMensagens().adicionarNovoErro("Nenhuma pessoa para gerar papel.");
			}
		} else {
			if (new VincularOperadorPortalBO(conexao).listarPessoaPublicaAtivasPorPapel(parametrosDaTela, auxSession.getCodEntidade()).size() == 0) {
				parametrosDaTela.getEsMensagens().adicionarNovoErro("Nenhuma pessoa para remover papel.");
			}
		}

		return parametrosDaTela;
	}

	private VincularOperadorPortalFormulario validar(VincularOperadorPortalFormulario parametrosDaTela) {
		if (parametrosDaTela.getIdPapelEsPortal() == null) {
			parametrosDaTela.getEsMensagens().adicionarNovoErroNaoNulo("Papel do operador - EsPortal");
		}
		if (parametrosDaTela.getTpAcaoVincularPapelOperadorPortal() == null) {
			parametrosDaTela.getEsMensagens().adicionarNovoErroNaoNulo("Operação");
		}

		return parametrosDaTela;
	}

}
