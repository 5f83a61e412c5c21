package es.solbetra.controlador.esocial.integracao.vos.processo;

import es.solbetra.model.SrhProcessoModel;

/**
 * Exclusion of a process from the S-1070 table: type and number identify it.
 */
public class ProcessoExclusaoVO {
	private Integer idProcesso;
	private String tpProc;
	private String nrProc;

	/**
	 * idProcesso is the internal id, while type and number identify the process. The type is its
	 * enum constant name, or null when unset.
	 */
	public ProcessoExclusaoVO(SrhProcessoModel processo) {
		this.idProcesso = processo.getIdProcesso();
		this.tpProc = processo.getTipoProcesso() != null ? processo.getTipoProcesso().name() : null;
		this.nrProc = processo.getNumero();
	}

	public Integer getIdProcesso() {
		return idProcesso;
	}

	public String getTpProc() {
		return tpProc;
	}

	public String getNrProc() {
		return nrProc;
	}
}
