/*
 * Holds one dependent of a health plan titular: the dependent's CPF, name and amount paid in the
 * year. It is a plain bean whose getters and setters only read and write these three fields, with
 * no checks.
 */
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

	public void setCpfDependente(String cpfDependente) {
		this.cpfDependente = cpfDependente;
	}

	public void setNomeDependente(String nomeDependente) {
		this.nomeDependente = nomeDependente;
	}

	public void setValorPagoNoAnoDependente(BigDecimal valorPagoNoAnoDependente) {
		this.valorPagoNoAnoDependente = valorPagoNoAnoDependente;
	}
}
