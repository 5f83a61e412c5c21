/*
 * Holds a beneficiary's S-1210 IR complement, one per IdeBenef. It carries a report date,
 * deductions grouped by receipt code in InfoIRCR, health-plan contributions in PlanSaude and
 * medical reimbursements in InfoReembMed.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.util.Date;
import java.util.List;

public class InfoIRComplem {
	private Date dtLaudo;
	private List<InfoIRCR> infoIRCR;
	private List<PlanSaude> planSaude;
	private List<InfoReembMed> infoReembMed;

	public Date getDtLaudo() {
		return dtLaudo;
	}

	public void setDtLaudo(Date dtLaudo) {
		this.dtLaudo = dtLaudo;
	}

	public List<InfoIRCR> getInfoIRCR() {
		return infoIRCR;
	}

	public void setInfoIRCR(List<InfoIRCR> infoIRCR) {
		this.infoIRCR = infoIRCR;
	}

	public List<PlanSaude> getPlanSaude() {
		return planSaude;
	}

	public void setPlanSaude(List<PlanSaude> planSaude) {
		this.planSaude = planSaude;
	}

	public List<InfoReembMed> getInfoReembMed() {
		return infoReembMed;
	}

	public void setInfoReembMed(List<InfoReembMed> infoReembMed) {
		this.infoReembMed = infoReembMed;
	}
}
