package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.model.esocial.types.geral.EsocialCodigoReceitaIRType;
import java.util.List;

public class InfoIRCR {
	private EsocialCodigoReceitaIRType tpCR;
	private List dedDepen;
	private List penAlim;
	private List previdCompl;

	public void setTpCR(EsocialCodigoReceitaIRType tpCR) {
		this.tpCR = tpCR;
	}

	public void setDedDepen(List dedDepen) {
		this.dedDepen = dedDepen;
	}

	public void setPenAlim(List penAlim) {
		this.penAlim = penAlim;
	}

	public void setPrevidCompl(List previdCompl) {
		this.previdCompl = previdCompl;
	}

	public EsocialCodigoReceitaIRType getTpCR() {
		return tpCR;
	}

	public List getDedDepen() {
		return dedDepen;
	}

	public List getPenAlim() {
		return penAlim;
	}

	public List getPrevidCompl() {
		return previdCompl;
	}
}
