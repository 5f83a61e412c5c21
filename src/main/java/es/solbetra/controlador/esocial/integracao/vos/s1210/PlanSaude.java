/*
 * Holds one health-plan operator's data in the S-1210 IR complement: the CNPJ and ANS
 * registration, the amount for the holder, and InfoDepSau entries giving the amount for each
 * dependant.
 */
package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.math.BigDecimal;
import java.util.List;

public class PlanSaude {
	private String cnpjOper;
	private String regANS;
	private BigDecimal vlrSaudeTit;
	private List<InfoDepSau> infoDepSau;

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

	public BigDecimal getVlrSaudeTit() {
		return vlrSaudeTit;
	}

	public void setVlrSaudeTit(BigDecimal vlrSaudeTit) {
		this.vlrSaudeTit = vlrSaudeTit;
	}

	public List<InfoDepSau> getInfoDepSau() {
		return infoDepSau;
	}

	public void setInfoDepSau(List<InfoDepSau> infoDepSau) {
		this.infoDepSau = infoDepSau;
	}
}
