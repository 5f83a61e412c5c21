/*
 * Root of the health plan payment data: a list of operators that starts empty. It is filled by
 * adding to getOperadoras() or replaced whole by setOperadoras.
 */
package es.solbetra.business.remessa.dirf.modelview;

import java.util.ArrayList;
import java.util.List;

public class RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView {
	private List<RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView> operadoras = new ArrayList<>();

	public List<RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView> getOperadoras() {
		return operadoras;
	}

	public void setOperadoras(List<RemessaDirfOperadoraPlanoPrivadoAssistenciaSaudeModelView> operadoras) {
		this.operadoras = operadoras;
	}
}
