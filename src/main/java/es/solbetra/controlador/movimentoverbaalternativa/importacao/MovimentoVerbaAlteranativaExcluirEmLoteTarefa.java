/*
 * Wraps the batch deletion as a managed task. setSessao must come before executaTarefaGerenciada,
 * which hands the listing filter to the controller and keeps the file it returns. The type, the
 * parameter text and that file are then read through the getters.
 */
package es.solbetra.controlador.movimentoverbaalternativa.importacao;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.solbetra.controlador.movimentoverbaalternativa.FormularioMovimentoVerbaAlternativaListagem;
import es.solbetra.controlador.movimentoverbaalternativa.MovimentoVerbaAlternativaControlador;

/**
 * Deletes the alternative-verba launches the listing filter selects (competência, and registration,
 * code and kind of calculation when given); the log of what was deleted is the task's file.
 */
public class MovimentoVerbaAlteranativaExcluirEmLoteTarefa implements TarefaGerenciavelComConexao {

	private FormularioMovimentoVerbaAlternativaListagem formulario;
	private AuxSessionModel auxSession;
	private Arquivo arquivo;

	public MovimentoVerbaAlteranativaExcluirEmLoteTarefa(FormularioMovimentoVerbaAlternativaListagem formulario) {
		this.formulario = formulario;
	}

	@Override
	public void executaTarefaGerenciada() {
		// The controller is built from the session given to setSessao; arquivo stays null until
		// this has run.
		arquivo = new MovimentoVerbaAlternativaControlador(auxSession).processarExclusaoLote(formulario);
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXCLUSAO_LOTE_MOVIMENTO_VERBA_ALTERNATIVA;
	}

	@Override
	public String getParametros() {
		// For example, month 3, year 2024 and registration 1234 give "...Competência: 3/2024 -
		// Matrícula: 1234"; optional parts are appended only when set.
		StringBuilder parametros = new StringBuilder("Excluir em Lote Movimento Código Informativo - Competência: ");
		parametros.append(formulario.getNrMes()).append("/").append(formulario.getNrAno());
		if (formulario.getMatricula() != null) {
			parametros.append(" - Matrícula: ").append(formulario.getMatricula());
		}
		if (formulario.getNrVerbaAlternativa() != null) {
			parametros.append(" - Código: ").append(formulario.getNrVerbaAlternativa());
		}
		if (formulario.getTipoCalculo() != null) {
			parametros.append(" - ideDmDev: ").append(formulario.getTipoCalculo().getDescription());
		}
		return parametros.toString();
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
		this.auxSession = (AuxSessionModel) sessao;
	}

	/**
	 * The id is not kept.
	 */
	@Override
	public void setIdTarefa(Integer idTarefa) {
	}
}
