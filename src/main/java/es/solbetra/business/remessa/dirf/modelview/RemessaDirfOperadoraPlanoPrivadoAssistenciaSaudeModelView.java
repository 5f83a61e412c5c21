package es.solbetra.business.remessa.dirf.modelview;

import java.util.List;

public class RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView {
	private List<RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView> titulares;
	private Object cnpjOperadoraPlanoSaude;
	private Object nomeOperadoraPlanoSaude;

	public List<RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView> getTitulares() {
		return titulares;
	}

	public Object getCnpjOperadoraPlanoSaude() {
		return cnpjOperadoraPlanoSaude;
	}

	public Object getNomeOperadoraPlanoSaude() {
		return nomeOperadoraPlanoSaude;
	}
}
