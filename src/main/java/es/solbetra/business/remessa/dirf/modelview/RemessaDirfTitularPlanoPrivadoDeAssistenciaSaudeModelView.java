package es.solbetra.business.remessa.dirf.modelview;

import java.math.BigDecimal;
import java.util.List;

public class RemessaDirfTitularPlanoPrivadoDeAssistenciaSaudeModelView {
	private Integer codPessoa;
	private BigDecimal valorPagoNoAno;
	private List<RemessaDirfDependentePlanoPrivadoAssistSaudeModelView> listDependente;

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public BigDecimal getValorPagoNoAno() {
		return valorPagoNoAno;
	}

	public List<RemessaDirfDependentePlanoPrivadoAssistSaudeModelView> getListDependente() {
		return listDependente;
	}
}
