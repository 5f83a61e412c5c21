package es.solbetra.business.remessa.dirf.modelview;

import java.math.BigDecimal;

public class RemessaDirfDependentePlanoPrivadoAssistSaudeModelView {
	private String cpfDependente;
	private String nomeDependente;
	private BigDecimal valorPagoNoAnoDependente;

	public String getCpfDependente() {
		return cpfDependente;
	}

	public String getNomeDependente() {
		return nomeDependente;
	}

	public BigDecimal getValorPagoNoAnoDependente() {
		return valorPagoNoAnoDependente;
	}
}
