/*
 * Groups the S-2299 termination amounts of one establishment or lotação: the registration type and
 * number, the DetVerbas items and the InfoAgNocivo block, both taken from the common periodic
 * types.
 */
package es.solbetra.controlador.esocial.integracao.vos.s2299;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DetVerbas;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoAgNocivo;
import java.util.List;

public class IdeEstabLot {
	private Integer tpInsc;
	private String nrInsc;
	/**
	 * Uses DetVerbas where the S-1200 RemunPerApur uses ItensRemun, and keeps InfoAgNocivo at
	 * establishment level rather than per matrícula.
	 */
	private List<DetVerbas> detVerbas;
	private InfoAgNocivo infoAgNocivo;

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

	public List<DetVerbas> getDetVerbas() {
		return detVerbas;
	}

	public void setDetVerbas(List<DetVerbas> detVerbas) {
		this.detVerbas = detVerbas;
	}

	public InfoAgNocivo getInfoAgNocivo() {
		return infoAgNocivo;
	}

	public void setInfoAgNocivo(InfoAgNocivo infoAgNocivo) {
		this.infoAgNocivo = infoAgNocivo;
	}
}
