package es.solbetra.business.contabilidade.verbadespesa.modelview;

public class NaturezaDespesaOuContaContabilModelView {
	private Object verbaDespesaId;
	private Object contaContabilId;
	private Object naturezaDespesaId;
	private Object naturezaDespesaCodigo;

	public Object getVerbaDespesaId() {
		return verbaDespesaId;
	}

	public Object getContaContabilId() {
		return contaContabilId;
	}

	public Object getNaturezaDespesaId() {
		return naturezaDespesaId;
	}

	public Object escreve() {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getNaturezaDespesaCodigo() {
		return naturezaDespesaCodigo;
	}
}
