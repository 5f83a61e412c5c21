package es.solbetra.model;

public class SrhValeAlimentacaoMotivoDescontoModel {
	private Object diasDesconto;
	private Object motivoDesconto;
	private String descricao;
	private SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamentoModel;

	public void setValeAlimentacaoLancamentoModel(SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamentoModel) {
		this.valeAlimentacaoLancamentoModel = valeAlimentacaoLancamentoModel;
	}

	public Object getDiasDesconto() {
		return diasDesconto;
	}

	public Object getMotivoDesconto() {
		return motivoDesconto;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setMotivoDesconto(Object motivoDesconto) {
		this.motivoDesconto = motivoDesconto;
	}

	public void setDiasDesconto(Object diasDesconto) {
		this.diasDesconto = diasDesconto;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
