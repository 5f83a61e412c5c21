package es.solbetra.business.remessa.dirf.modelview;

import java.util.List;

public class RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView {
	private List<RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView> titulares;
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
}
