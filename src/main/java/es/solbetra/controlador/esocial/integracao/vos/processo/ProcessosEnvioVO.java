/*
 * Carries an S-1070 envio on top of the shared base envio data: a list of ProcessoVO for inclusion
 * or change, and one ProcessoExclusaoVO for exclusion.
 */
package es.solbetra.controlador.esocial.integracao.vos.processo;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;

import java.util.List;

/**
 * S-1070 envio: the processes to include or change, or the process to exclude.
 */
public class ProcessosEnvioVO extends ObjetoBaseEnvioEsocial {
	private List<ProcessoVO> processos;
	private ProcessoExclusaoVO processoExclusao;

	public List<ProcessoVO> getProcessos() {
		return processos;
	}

	public void setProcessos(List<ProcessoVO> processos) {
		this.processos = processos;
	}

	public ProcessoExclusaoVO getProcessoExclusao() {
		return processoExclusao;
	}

	/**
	 * Named setExclusao, but it fills processoExclusao, which is read back through
	 * getProcessoExclusao.
	 */
	public void setExclusao(ProcessoExclusaoVO processoExclusao) {
		this.processoExclusao = processoExclusao;
	}
}
