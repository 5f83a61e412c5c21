package es.solbetra.controlador.esocial.integracao.vos.s1210;

import java.math.BigDecimal;
import java.util.List;

public class PlanSaude {
	private Object cnpjOper;
	private BigDecimal vlrSaudeTit;
	private List<InfoDepSau> infoDepSau;
	private String regANS;

	public void setVlrSaudeTit(BigDecimal vlrSaudeTit) {
		this.vlrSaudeTit = vlrSaudeTit;
	}

	public void setInfoDepSau(List<InfoDepSau> infoDepSau) {
		this.infoDepSau = infoDepSau;
	}

	public Object getCnpjOper() {
		return cnpjOper;
	}

	public BigDecimal getVlrSaudeTit() {
		return vlrSaudeTit;
	}

	public List<InfoDepSau> getInfoDepSau() {
		return infoDepSau;
	}

	public void setCnpjOper(Object cnpjOper) {
		this.cnpjOper = cnpjOper;
	}

	public void setRegANS(String regANS) {
		this.regANS = regANS;
	}
}
