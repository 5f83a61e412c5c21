/*
 * Wraps remittance-file generation as a managed task. The constructor keeps the record id and a
 * description, setSessao supplies the session, and executaTarefaGerenciada passes the id to
 * ValeAlimentacaoProcessarRemessa and keeps the Arquivo it returns. getArquivoTarefa returns null
 * until that run completes, and no progress is reported.
 */
package es.solbetra.business.valealimentacao;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Builds the remittance files of a processed food-allowance competence; they are the task's file.
 */
public class ValeAlimentacaoGerarArquivosRemessaTarefa implements TarefaGerenciavelComConexao {

	private Integer idValeAlimentacaoLancamentoCompetencia;
	private String descricaoCompetencia;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public ValeAlimentacaoGerarArquivosRemessaTarefa(Integer idValeAlimentacaoLancamentoCompetencia, String descricaoCompetencia) {
		this.idValeAlimentacaoLancamentoCompetencia = idValeAlimentacaoLancamentoCompetencia;
		this.descricaoCompetencia = descricaoCompetencia;
	}

	@Override
	public void executaTarefaGerenciada() {
		arquivo = new ValeAlimentacaoProcessarRemessa(auxSession).gerarArquivosRemessa(idValeAlimentacaoLancamentoCompetencia);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.GERACAO_REMESSA_VALE_ALIMENTACAO;
	}

	@Override
	public String getParametros() {
		return "Geração dos arquivos da remessa do Vale Alimentação - Competência: " + descricaoCompetencia;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// Must run before executaTarefaGerenciada, because auxSession is set only here.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
