/*
 * A plain mutable holder: four fields with matching getters and setters and no validation, so each
 * field stays null until its setter is called.
 */
package es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos;

/**
 * descFolha: the payroll discount of an e-Consignado loan (type, contract number, lending
 * institution).
 */
public class DescFolha {
	/**
	 * Kept as a raw Integer with no range check, so any code set here passes through unchanged.
	 */
	private Integer tpDesc;
	private String instFinanc;
	private String nrDoc;
	/**
	 * Not one of the three items the class comment lists; it is carried alongside them.
	 */
	private String observacao;

	public Integer getTpDesc() {
		return tpDesc;
	}

	public void setTpDesc(Integer tpDesc) {
		this.tpDesc = tpDesc;
	}

	public String getInstFinanc() {
		return instFinanc;
	}

	public void setInstFinanc(String instFinanc) {
		this.instFinanc = instFinanc;
	}

	public String getNrDoc() {
		return nrDoc;
	}

	public void setNrDoc(String nrDoc) {
		this.nrDoc = nrDoc;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
