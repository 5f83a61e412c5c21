/*
 * Runs as a managed task: the task manager injects the session through setSessao and then calls
 * executaTarefaGerenciada, which hands the form to MovimentoVerbaAlternativaDiaraContabilidade and
 * keeps the file it returns. That order matters, because the saver is built from auxSession at run
 * time.
 */
package es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.solbetra.controlador.movimentoverbaalternativa.MovimentoVerbaAlternativaDiaraContabilidade;

/**
 * Saves the per diems selected on the import screen as launches of the chosen alternative verba;
 * the import report is the task's file.
 */
public class VerbaAlternativaImportarDiariaContabilidadeTarefa implements TarefaGerenciavelComConexao {

	private VerbaAlternativaImportarDiariaContabilidadeFormulario formulario;
	private AuxSessionModel auxSession;
	/**
	 * Null until the task has run; getArquivoTarefa returns whatever that run produced.
	 */
	private Arquivo arquivo;

	public VerbaAlternativaImportarDiariaContabilidadeTarefa(VerbaAlternativaImportarDiariaContabilidadeFormulario formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		arquivo = new MovimentoVerbaAlternativaDiaraContabilidade(auxSession).gravarDiariasSelecionadas(formulario);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.IMPORTACAO_DIARIA_CONTABILIDADE;
	}

	@Override
	public String getParametros() {
		// Needs the competência month set, since getValue() is called on it without a null check.
		return "Importar Movimento Código Informativo - Diárias da Contabilidade - Competência: " + formulario.getNrMesCompetencia().getValue() + "/"
				+ formulario.getNrAnoCompetencia();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// No progress is reported.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The cast requires the session to be an AuxSessionModel; any other session throws
		// ClassCastException.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
