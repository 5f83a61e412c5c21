/*
 * Runs the retroactive recalculation as a managed task. setSessao must come before
 * executaTarefaGerenciada, which opens a connection from the session, builds the processor and
 * keeps the file it returns. Progress is read live from the processor, so the manager can poll it
 * while processar runs.
 */
package es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.solbetra.controlador.configuracao.reprocessarcompetenciaretroativa.modelview.FormularioReprocessarCompetenciaRetroativaModelView;

/**
 * Tarefa do recálculo retroativo das verbas do eSocial: roda ReprocessarCompetenciaRetroativa numa
 * conexão própria; o arquivo da tarefa é o CSV do resultado.
 */
public class ReprocessarCompetenciaRetroativaTarefa implements TarefaGerenciavelComConexao {

	private final FormularioReprocessarCompetenciaRetroativaModelView formulario;
	private AuxSessionModel auxSession;
	/**
	 * Kept in a field so getProgresso can read it during processar and after the connection is
	 * closed; it is null until the run starts.
	 */
	private ReprocessarCompetenciaRetroativa reprocessar;
	private Arquivo arquivo;

	public ReprocessarCompetenciaRetroativaTarefa(FormularioReprocessarCompetenciaRetroativaModelView formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		try (Conexao conexao = new Conexao(auxSession)) {
			reprocessar = new ReprocessarCompetenciaRetroativa(conexao, auxSession);
			arquivo = reprocessar.processar(formulario);
		}
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.CALCULO_VERBAS_ESOCIAL;
	}

	@Override
	public String getParametros() {
		return formulario.obterDsCriteriosSelecao();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// Reports 0 until the processor exists.
		return reprocessar == null ? 0 : reprocessar.getProgresso();
	}

	@Override
	public void setSessao(ISessao sessao) {
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
