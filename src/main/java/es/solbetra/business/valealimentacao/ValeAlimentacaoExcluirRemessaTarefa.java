/*
 * Wraps the removal of a food-allowance competence record as a managed task. The constructor keeps
 * the record id and a description for getParametros, setSessao supplies the session, and
 * executaTarefaGerenciada hands the id to ValeAlimentacaoProcessarRemessa built on that session.
 * The task produces no file and reports no progress.
 */
package es.solbetra.business.valealimentacao;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Removes a processed food-allowance competence with all its entries and discount reasons.
 */
public class ValeAlimentacaoExcluirRemessaTarefa implements TarefaGerenciavelComConexao {

	private Integer idValeAlimentacaoLancamentoCompetencia;
	private String descricaoCompetencia;
	private AuxSessionModel auxSession;

	public ValeAlimentacaoExcluirRemessaTarefa(Integer idValeAlimentacaoLancamentoCompetencia, String descricaoCompetencia) {
		this.idValeAlimentacaoLancamentoCompetencia = idValeAlimentacaoLancamentoCompetencia;
		this.descricaoCompetencia = descricaoCompetencia;
	}

	@Override
	public void executaTarefaGerenciada() {
		new ValeAlimentacaoProcessarRemessa(auxSession).excluirValeAlimentacaoCompetencia(idValeAlimentacaoLancamentoCompetencia);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXCLUSAO_REMESSA_VALE_ALIMENTACAO;
	}

	@Override
	public String getParametros() {
		return "Exclusão da remessa do Vale Alimentação - Competência: " + descricaoCompetencia;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return null;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// auxSession is set only here, so this must run before executaTarefaGerenciada.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
