/*
 * Groups the titulares of one health plan operator under the operator's CNPJ and name. The
 * titulares list starts empty and mutable, so callers can add to getTitulares() directly.
 * setTitulares replaces the list object itself, and passing null there makes getTitulares return
 * null.
 */
package es.solbetra.business.remessa.dirf.modelview;

import java.util.ArrayList;
import java.util.List;

public class RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView {
	private List<RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView> titulares = new ArrayList<>();
	private String cnpjOperadoraPlanoSaude;
	private String nomeOperadoraPlanoSaude;

	public List<RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView> getTitulares() {
		return titulares;
	}

	public String getCnpjOperadoraPlanoSaude() {
		return cnpjOperadoraPlanoSaude;
	}

	public String getNomeOperadoraPlanoSaude() {
		return nomeOperadoraPlanoSaude;
	}

	public void setTitulares(List<RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView> titulares) {
		this.titulares = titulares;
	}

	public void setCnpjOperadoraPlanoSaude(String cnpjOperadoraPlanoSaude) {
		this.cnpjOperadoraPlanoSaude = cnpjOperadoraPlanoSaude;
	}

	public void setNomeOperadoraPlanoSaude(String nomeOperadoraPlanoSaude) {
		this.nomeOperadoraPlanoSaude = nomeOperadoraPlanoSaude;
	}
}
