/*
 * Runs the accounting remittance generation for one form and keeps its log as an HTML file.
 * setSessao and setIdTarefa must be called before executaTarefaGerenciada, because execution opens
 * its connection from the session and passes the id to the BO and into the file name. The
 * connection is closed by try-with-resources, and if generation throws, arquivo stays null.
 */
package es.solbetra.business.remessa.contabil.task;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.business.remessa.contabil.geracaoremessa.GeraRemessaContabilBO;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;

import java.nio.charset.StandardCharsets;

/**
 * Generates the accounting remittance of the screen's period in the background; the execution log
 * (HTML) is the task's file.
 */
public class GeracaoRemessaContabilTarefa implements TarefaGerenciavelComConexao {

	private FormularioEdicaoRemessaContabil formulario;
	private String criteriosSelecao;
	private AuxSessionModel auxSession;
	private Integer idTarefa;
	private Arquivo arquivo;

	public GeracaoRemessaContabilTarefa(FormularioEdicaoRemessaContabil formulario) {
		this.formulario = formulario;
	}

	public void setCriteriosSelecao(String criteriosSelecao) {
		this.criteriosSelecao = criteriosSelecao;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			String log = new GeraRemessaContabilBO(new DaoBase(conexao, auxSession), idTarefa).gerar(formulario);
			// the log of a generated lote is already a page; the messages of empty lotes are not
			String pagina = log.startsWith("<html>") ? log : "<html><body>" + log + "</body></html>";
			// For task 42 the file is LogRemessaContabil_42.html, encoded in UTF-8.
			arquivo = new Arquivo("LogRemessaContabil_" + idTarefa + ".html", pagina.getBytes(StandardCharsets.UTF_8));
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.GERACAO_REMESSA_CONTABIL_SRH;
	}

	@Override
	public String getParametros() {
		// Null unless setCriteriosSelecao was called.
		return criteriosSelecao;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		// Null until executaTarefaGerenciada has finished.
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// Always null, because this task reports no progress.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// Throws ClassCastException for a session that is not an AuxSessionModel.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
		this.idTarefa = idTarefa;
	}
}
