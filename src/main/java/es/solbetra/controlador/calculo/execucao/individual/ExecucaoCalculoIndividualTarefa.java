package es.solbetra.controlador.calculo.execucao.individual;

import es.brucutu.front.ISessao;
import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TarefaGerenciavelComConexao;
import es.common.gerenciadordetarefas.TpTarefaType;

/**
 * Tarefa do cálculo individual: executa, simula ou exclui o cálculo das matrículas de uma pessoa
 * física, conforme a ação marcada no formulário pela tela. O arquivo da tarefa é o resultado do
 * cálculo (ou o log da exclusão).
 */
public class ExecucaoCalculoIndividualTarefa implements TarefaGerenciavelComConexao {

	private final FormularioExecucaoCalculoIndividual formulario;
	private final String parametros;
	private AuxSessionModel auxSession;
	private Integer idTarefa;
	private Arquivo arquivo;
	private Integer progresso = 0;

	public ExecucaoCalculoIndividualTarefa(FormularioExecucaoCalculoIndividual formulario, String parametros) {
		this.formulario = formulario;
		this.parametros = parametros;
	}

	@Override
	public void executaTarefaGerenciada() {
		// auxSession and idTarefa must be set through setSessao and setIdTarefa first. Progress
		// goes from 0 to 100 only after processar returns; on an exception it stays 0 and the file
		// stays null.
		arquivo = new ExecucaoCalculoIndividualControlador(auxSession).processar(formulario, idTarefa);
		progresso = 100;
	}

	@Override
	public TpTarefaType getTpTarefa() {
		return TpTarefaType.EXECUCAO_CALCULO_INDIVIDUAL;
	}

	@Override
	public String getParametros() {
		return parametros;
	}

	@Override
	public Arquivo getArquivoTarefa() {
		return arquivo;
	}

	@Override
	public Integer getProgresso() {
		return progresso;
	}

	@Override
	public void setSessao(ISessao sessao) {
		// The session must be an AuxSessionModel, otherwise this cast throws.
		this.auxSession = (AuxSessionModel) sessao;
	}

	@Override
	public void setIdTarefa(Integer idTarefa) {
		this.idTarefa = idTarefa;
	}
}
