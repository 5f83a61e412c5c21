package es.solbetra.controlador.esocial.integracao.vos.s2299;

import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.DetVerbas;
import es.solbetra.controlador.esocial.integracao.vos.comuns.periodicos.InfoAgNocivo;
import java.util.List;

public class IdeEstabLot {
	private List<DetVerbas> detVerbas;
	private InfoAgNocivo infoAgNocivo;
	private Object nrInsc;
	private Object tpInsc;

	public void setDetVerbas(List<DetVerbas> detVerbas) {
		this.detVerbas = detVerbas;
	}

	public void setInfoAgNocivo(InfoAgNocivo infoAgNocivo) {
		this.infoAgNocivo = infoAgNocivo;
	}

	public List<DetVerbas> getDetVerbas() {
		return detVerbas;
	}

	public void setNrInsc(Object nrInsc) {
		this.nrInsc = nrInsc;
	}

	public void setTpInsc(Object tpInsc) {
		this.tpInsc = tpInsc;
	}
}
