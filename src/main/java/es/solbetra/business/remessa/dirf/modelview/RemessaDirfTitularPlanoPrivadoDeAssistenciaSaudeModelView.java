package es.solbetra.business.remessa.dirf.modelview;

import java.util.List;

public class RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView {
	private Integer codPessoa;
	private Object valorPagoNoAno;
	private List<RemessaDirfDependentePlanoPrivadoAssistSaudeModelView> listDependente;

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public Object getValorPagoNoAno() {
		return valorPagoNoAno;
	}

	public List<RemessaDirfDependentePlanoPrivadoAssistSaudeModelView> getListDependente() {
		return listDependente;
	}
}
