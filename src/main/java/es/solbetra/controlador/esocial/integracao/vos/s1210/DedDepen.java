package es.solbetra.controlador.esocial.integracao.vos.s1210;

import es.solbetra.model.esocial.types.geral.EsocialTipoRendimentoIRType;
import java.math.BigDecimal;

public class DedDepen {
	private String cpfDep;
	private EsocialTipoRendimentoIRType tpRend;
	private BigDecimal vlrDedDep;

	public void setTpRend(EsocialTipoRendimentoIRType tpRend) {
		this.tpRend = tpRend;
	}

	public void setCpfDep(String cpfDep) {
		this.cpfDep = cpfDep;
	}

	public String getCpfDep() {
		return cpfDep;
	}

	public EsocialTipoRendimentoIRType getTpRend() {
		return tpRend;
	}

	public void setVlrDedDep(BigDecimal vlrDedDep) {
		this.vlrDedDep = vlrDedDep;
	}
}
