/*
 * Runs the vacation bonus request as a background task. setSessao must come before
 * executaTarefaGerenciada, because the connection and DaoBase are built from that session. The PDF
 * from AbonoFeriasBO is kept as the task file and stays null until a run succeeds.
 */
package es.solbetra.business.recibo.abono;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;

/**
 * Prints the documents of everybody chosen on the screen in the background; the PDF is the task's
 * file.
 */
public class AbonoFeriasTarefa implements TarefaGerenciavelComConexao {

	private AbonoFeriasParametrosDaTela parametros;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public AbonoFeriasTarefa(AbonoFeriasParametrosDaTela parametros) {
		this.parametros = parametros;
	}

	@Override
	public void executaTarefaGerenciada() {
		// try-with-resources closes the connection even when the BO throws, for example when no
		// vacation with bonus days is found.
		try (Conexao conexao = new Conexao(auxSession)) {
			byte[] pdf = new AbonoFeriasBO(new DaoBase(conexao, auxSession)).obterAbonoDeFerias(parametros);
			// The name comes from the unpadded year and month: month 3 gives "_3", not "_03".
			arquivo = new Arquivo("ABONOFERIAS_" + parametros.getAno() + "_" + parametros.getMes() + ".pdf", pdf);
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.ABONO_FERIAS;
	}

	@Override
	public String getParametros() {
		return "Mês: " + parametros.getMes() + "\nAno: " + parametros.getAno();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// No progress figure is reported.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
