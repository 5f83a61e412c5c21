package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.types.TipoIndicativoReembolsoPlanoSaudeType;
import java.util.List;

public class InfoReembMed {
	private TipoIndicativoReembolsoPlanoSaudeType indOrgReemb;
	private List detReembTit;
	private List infoReembDep;
	private Object cnpjOper;
	private String regANS;

	public void setIndOrgReemb(TipoIndicativoReembolsoPlanoSaudeType indOrgReemb) {
		this.indOrgReemb = indOrgReemb;
	}

	public void setDetReembTit(List detReembTit) {
		this.detReembTit = detReembTit;
	}

	public void setInfoReembDep(List infoReembDep) {
		this.infoReembDep = infoReembDep;
	}

	public void setCnpjOper(Object cnpjOper) {
		this.cnpjOper = cnpjOper;
	}

	public void setRegANS(String regANS) {
		this.regANS = regANS;
	}
}
