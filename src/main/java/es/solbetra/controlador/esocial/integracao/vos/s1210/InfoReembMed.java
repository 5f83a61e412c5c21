/*
 * Describes one medical reimbursement plan for the S-1210 IR complement: who organises the
 * reimbursement, the operator's CNPJ and ANS registration, the holder's reimbursement lines, and
 * one InfoReembDep per dependant.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.types.TipoIndicativoReembolsoPlanoSaudeType;
import java.util.List;

public class InfoReembMed {
	/**
	 * The organiser indicator is kept as the enum itself, unlike tpInsc in DetReembTit, which is a
	 * plain Integer.
	 */
	private TipoIndicativoReembolsoPlanoSaudeType indOrgReemb;
	private String cnpjOper;
	private String regANS;
	private List<DetReembTit> detReembTit;
	/**
	 * Each InfoReembDep holds its own list of DetReembTit for that dependant.
	 */
	private List<InfoReembDep> infoReembDep;

	public TipoIndicativoReembolsoPlanoSaudeType getIndOrgReemb() {
		return indOrgReemb;
	}

	public void setIndOrgReemb(TipoIndicativoReembolsoPlanoSaudeType indOrgReemb) {
		this.indOrgReemb = indOrgReemb;
	}

	public String getCnpjOper() {
		return cnpjOper;
	}

	public void setCnpjOper(String cnpjOper) {
		this.cnpjOper = cnpjOper;
	}

	public String getRegANS() {
		return regANS;
	}

	public void setRegANS(String regANS) {
		this.regANS = regANS;
	}

	public List<DetReembTit> getDetReembTit() {
		return detReembTit;
	}

	public void setDetReembTit(List<DetReembTit> detReembTit) {
		this.detReembTit = detReembTit;
	}

	public List<InfoReembDep> getInfoReembDep() {
		return infoReembDep;
	}

	public void setInfoReembDep(List<InfoReembDep> infoReembDep) {
		this.infoReembDep = infoReembDep;
	}
}
