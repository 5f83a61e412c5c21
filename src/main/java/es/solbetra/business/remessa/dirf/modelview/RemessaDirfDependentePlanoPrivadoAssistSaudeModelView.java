package es.solbetra.business.remessa.dirf.modelview;

public class RemessaDirfDependentePlanoPrivadoAssistSaudeModelView {
	private Object cpfDependente;
	private Object nomeDependente;
	private Object valorPagoNoAnoDependente;

	public Object getCpfDependente() {
		return cpfDependente;
	}

	public Object getNomeDependente() {
		return nomeDependente;
	}

	public Object getValorPagoNoAnoDependente() {
		return valorPagoNoAnoDependente;
	}
}
