/*
 * Drives the screen that generates portal operators for people in a competence range. carregarTela
 * fills in defaults and the role choices. gerar checks the required fields and that the range
 * yields at least one person before starting GerarOperadorPortalTarefa on a new thread. Both open
 * a short-lived connection from the session, and validation messages collect in the form, so a
 * caller sees every problem found at once.
 */
package es.solbetra.controlador.exportacao.portal;

import es.brucutu.front.OpcaoParaSelect;
import es.common.business.gerenciadortarefas.GerenciadorDeTarefas;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.model.wse.model.WsePapelModel;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.business.exportacao.portal.ExportacaoOperadorPortalBO;
import es.solbetra.model.SrhCompetenciaModel;

import java.util.ArrayList;
import java.util.List;

public class ExportacaoOperadorPortalControlador {

	private AuxSessionModel auxSession;

	public ExportacaoOperadorPortalControlador(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	public ExportacaoOperadorPortalFormulario carregarTela(ExportacaoOperadorPortalFormulario parametrosDaTela) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// Only a new form gets defaults, with start and end both set to the current
			// competence, so a current month 5 gives a range from month 5 to month 5 of the same
			// year. A form sent back keeps the user's range.
			if (parametrosDaTela == null) {
				parametrosDaTela = new ExportacaoOperadorPortalFormulario();
				SrhCompetenciaModel competencia = new CompetenciaBO(new DaoBase(conexao.getEntityManager(), auxSession)).getCompetenciaAtual();
				parametrosDaTela.setMesInicioCompetencia(competencia.getNrMesCompetencia());
				parametrosDaTela.setAnoInicioCompetencia(competencia.getNrAnoCompetencia());
				parametrosDaTela.setMesFimCompetencia(competencia.getNrMesCompetencia());
				parametrosDaTela.setAnoFimCompetencia(competencia.getNrAnoCompetencia());
			}
			// Role options are rebuilt on every call, so a form returned after validation errors
			// still has its list.
			parametrosDaTela.setListPapelEsPortal(montarOpcoesPapelEsPortal(conexao));

			return parametrosDaTela;
		}
	}

	private List<OpcaoParaSelect> montarOpcoesPapelEsPortal(Conexao conexao) {
		List<OpcaoParaSelect> opcoes = new ArrayList<OpcaoParaSelect>();

		// A blank first entry lets the select start with no role chosen.
		opcoes.add(new OpcaoParaSelect("", ""));
		for (WsePapelModel papel : new ExportacaoOperadorPortalBO(conexao).listarPapelEsPortal()) {
			opcoes.add(new OpcaoParaSelect(papel.getIdPapel(), papel.getNmPapel()));
		}

		return opcoes;
	}

	public ExportacaoOperadorPortalFormulario gerar(ExportacaoOperadorPortalFormulario parametrosDaTela) {
		try (Conexao conexao = new Conexao(auxSession)) {
			// The people lookup runs even when validar has already found errors, so messages from
			// both checks can appear together. Returning inside the try closes the connection
			// before the form goes back.
			parametrosDaTela = validar(parametrosDaTela);
			parametrosDaTela = validaExistenciaNovasContratacoes(parametrosDaTela, conexao);
			if (parametrosDaTela.getEsMensagens().contemErro()) {
				return parametrosDaTela;
			}
		}

		// Reached only with no errors and after the connection is closed. The task gets the form
		// itself, and this method returns without waiting for it.
		GerarOperadorPortalTarefa tarefa = new GerarOperadorPortalTarefa(parametrosDaTela);
		GerenciadorDeTarefas gerenciador = new GerenciadorDeTarefas(tarefa, auxSession);
		gerenciador.executaTarefaEmNovaThread();

		return parametrosDaTela;
	}

	private ExportacaoOperadorPortalFormulario validaExistenciaNovasContratacoes(ExportacaoOperadorPortalFormulario parametrosDaTela, Conexao conexao) {
		// Only an empty result is an error; the list itself is not kept.
		if (new ExportacaoOperadorPortalBO(conexao).listarPessoaPublicaPorPeriodo(parametrosDaTela, auxSession.getCodEntidade()).size() == 0) {
			parametrosDaTela.getEsMensagens().adicionarNovoErro("Nenhuma pessoa para gerar operador.");
		}

		return parametrosDaTela;
	}

	private ExportacaoOperadorPortalFormulario validar(ExportacaoOperadorPortalFormulario parametrosDaTela) {
		if (parametrosDaTela.getIdPapelEsPortal() == null) {
			parametrosDaTela.getEsMensagens().adicionarNovoErroNaoNulo("Papel do operador - EsPortal");
		}
		if (parametrosDaTela.getMesInicioCompetencia() == null) {
			parametrosDaTela.getEsMensagens().adicionarNovoErroNaoNulo("Mês competência início");
		}
		if (parametrosDaTela.getAnoInicioCompetencia() == null) {
			parametrosDaTela.getEsMensagens().adicionarNovoErroNaoNulo("Ano competência início");
		}
		if (parametrosDaTela.getMesFimCompetencia() == null) {
			parametrosDaTela.getEsMensagens().adicionarNovoErroNaoNulo("Mês competência final");
		}
		if (parametrosDaTela.getAnoFimCompetencia() == null) {
			parametrosDaTela.getEsMensagens().adicionarNovoErroNaoNulo("Ano competência final");
		}

		return parametrosDaTela;
	}

}
