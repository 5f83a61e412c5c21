/*
 * Runs the save of the selected per-diem rows as a managed task. The session given to setSessao is
 * used to build the controller when executaTarefaGerenciada runs, so the session should be set
 * first. The file the save returns is kept and later returned by getArquivoTarefa.
 */
package es.solbetra.business.diaria;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Saves the per diems selected on the import screen; the import report is the task's file.
 */
public class DiariaImportarContabilidadeTarefa implements TarefaGerenciavelComConexao {

	private DiariaImportarContabilidadeImportarFormulario formulario;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public DiariaImportarContabilidadeTarefa(DiariaImportarContabilidadeImportarFormulario formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		// The result is stored so getArquivoTarefa can return it, and until this runs that method
		// returns null.
		arquivo = new DiariaControlador(auxSession).gravarDiariasSelecionadas(formulario);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.IMPORTACAO_DIARIA_CONTABILIDADE;
	}

	@Override
	public String getParametros() {
		// Reads the month and year from the form, so a form without a month throws here.
		return "Importação de Diárias da Contabilidade - Competência: " + formulario.getNrMesCompetencia().getValue() + "/" + formulario.getNrAnoCompetencia();
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		// Null, so no progress figure is reported.
		return null;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The session must be an AuxSessionModel, or the cast throws ClassCastException.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
