/*
 * Groups the remunerations of one establishment or lotação within a demonstrative's period: the
 * registration type and number, plus a list of RemunPerApur, each carrying its own matrícula.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1200;

import java.util.List;

public class IdeEstabLotPerApur {
	private Integer tpInsc;
	private String nrInsc;
	private List<RemunPerApur> remunPerApur;

	public Integer getTpInsc() {
		return tpInsc;
	}

	public void setTpInsc(Integer tpInsc) {
		this.tpInsc = tpInsc;
	}

	public String getNrInsc() {
		return nrInsc;
	}

	public void setNrInsc(String nrInsc) {
		this.nrInsc = nrInsc;
	}

	public List<RemunPerApur> getRemunPerApur() {
		return remunPerApur;
	}

	public void setRemunPerApur(List<RemunPerApur> remunPerApur) {
		this.remunPerApur = remunPerApur;
	}
}
