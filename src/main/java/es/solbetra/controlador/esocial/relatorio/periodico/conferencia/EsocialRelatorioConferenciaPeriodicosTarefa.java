/*
 * Managed task that, when run, builds the periodic conference report for the stored month and year
 * with the current session and keeps the resulting file for getArquivoTarefa.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Builds the periodic events conference CSV of the month; the file is the task's result.
 */
public class EsocialRelatorioConferenciaPeriodicosTarefa implements TarefaGerenciavelComConexao {
	
	private AuxSessionModel auxSession;
	private Integer mes;
	private Integer ano;
	private Arquivo arquivo;

	public EsocialRelatorioConferenciaPeriodicosTarefa(AuxSessionModel auxSession, Integer mes, Integer ano) {
		this.auxSession = auxSession;
		this.mes = mes;
		this.ano = ano;
	}

	@Override
	public void executaTarefaGerenciada() {
		// Until this runs, getArquivoTarefa returns null.
		arquivo = new EsocialRelatorioConferenciaPeriodicos(auxSession).gerar(mes, ano);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.RELATORIO_CONFERENCIA_PERIODICOS_ESOCIAL;
	}

	@Override
	public String getParametros() {
		// Plain-text summary of the month and year shown with the task.
		return "Mês: " + mes + "\nAno: " + ano + "\n";
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// No progress is reported; the value is always null.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// A null session keeps the one given to the constructor.
		if (sessao != null) {
			auxSession = (AuxSessionModel) sessao;
		}
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
