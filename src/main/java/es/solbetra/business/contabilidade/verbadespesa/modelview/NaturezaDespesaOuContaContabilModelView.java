package es.solbetra.business.contabilidade.verbadespesa.modelview;

public class NaturezaDespesaOuContaContabilModelView {
	private Integer verbaDespesaId;
	private Integer contaContabilId;
	private Integer naturezaDespesaId;
	private String naturezaDespesaCodigo;

	public Integer getVerbaDespesaId() {
		return verbaDespesaId;
	}

	public Integer getContaContabilId() {
		return contaContabilId;
	}

	public Integer getNaturezaDespesaId() {
		return naturezaDespesaId;
	}

	public String escreve() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getNaturezaDespesaCodigo() {
		return naturezaDespesaCodigo;
	}
}
