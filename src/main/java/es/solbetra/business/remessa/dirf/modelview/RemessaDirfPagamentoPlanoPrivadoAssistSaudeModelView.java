package es.solbetra.business.remessa.dirf.modelview;

import java.util.List;

public class RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView {
	private List<RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView> operadoras;

	public List<RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView> getOperadoras() {
		return operadoras;
	}
}
