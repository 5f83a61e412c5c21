package es.solbetra.business.calculo.bean.remoververbas.vo;

import es.solbetra.model.SrhVerbaModel;

/**
 * Verba cuja fórmula usa VlLancado, com o número de verba do parâmetro nrVerba.
 */
public class RemoverVerbaValorLancadoVO {

	private Integer nrVerba;
	private Integer nrVerbaParametro;
	private boolean numeroVerbaIgualNumeroVerbaParametro;
	private SrhVerbaModel verbaModel;

	/**
	 * Sem nrVerba na fórmula, o número do parâmetro é o da própria verba.
	 */
	public RemoverVerbaValorLancadoVO(SrhVerbaModel verba, String nrVerbaParametro) {
		this.verbaModel = verba;
		this.nrVerba = verba.getNrVerba();
		// A non-numeric parameter throws NumberFormatException, and the verba's number must be
		// non-null for the equals below. Example: verba 120 with "115" gives false; with no
		// parameter it gives 120 and true.
		this.nrVerbaParametro = nrVerbaParametro == null || nrVerbaParametro.isEmpty() ? verba.getNrVerba() : Integer.valueOf(nrVerbaParametro);
		this.numeroVerbaIgualNumeroVerbaParametro = this.nrVerba.equals(this.nrVerbaParametro);
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public boolean isNumeroVerbaIgualNumeroVerbaParametro() {
		return numeroVerbaIgualNumeroVerbaParametro;
	}

	public SrhVerbaModel getVerbaModel() {
		return verbaModel;
	}

	public Integer getNrVerbaParametro() {
		return nrVerbaParametro;
	}
}
