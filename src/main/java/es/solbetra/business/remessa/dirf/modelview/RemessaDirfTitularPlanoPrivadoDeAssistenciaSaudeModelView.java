/*
 * One titular of a health plan, known by a person code, with the amount paid in the year and the
 * dependents under that titular. The dependent list starts empty and is filled through its getter
 * or swapped by setListDependente, which completes the nesting operator, then titular, then
 * dependent.
 */
package es.solbetra.business.remessa.dirf.modelview;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView {
	private Integer codPessoa;
	private BigDecimal valorPagoNoAno;
	private List<RemessaDirfDependentePlanoPrivadoAssistSaudeModelView> listDependente = new ArrayList<>();

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public BigDecimal getValorPagoNoAno() {
		return valorPagoNoAno;
	}

	public List<RemessaDirfDependentePlanoPrivadoAssistSaudeModelView> getListDependente() {
		return listDependente;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public void setValorPagoNoAno(BigDecimal valorPagoNoAno) {
		this.valorPagoNoAno = valorPagoNoAno;
	}

	public void setListDependente(List<RemessaDirfDependentePlanoPrivadoAssistSaudeModelView> listDependente) {
		this.listDependente = listDependente;
	}
}
