package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.util.Date;
import java.util.List;

public class InfoIRComplem {
	private Date dtLaudo;
	private List<InfoIRCR> infoIRCR;
	private List planSaude;
	private List infoReembMed;

	public void setDtLaudo(Date dtLaudo) {
		this.dtLaudo = dtLaudo;
	}

	public void setInfoIRCR(List<InfoIRCR> infoIRCR) {
		this.infoIRCR = infoIRCR;
	}

	public void setPlanSaude(List planSaude) {
		this.planSaude = planSaude;
	}

	public void setInfoReembMed(List infoReembMed) {
		this.infoReembMed = infoReembMed;
	}

	public Date getDtLaudo() {
		return dtLaudo;
	}

	public List<InfoIRCR> getInfoIRCR() {
		return infoIRCR;
	}

	public List getPlanSaude() {
		return planSaude;
	}
}
