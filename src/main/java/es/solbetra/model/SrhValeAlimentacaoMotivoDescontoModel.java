package es.solbetra.model;

import es.solbetra.types.TpValeAlimentacaoMotivoDescontoType;

public class SrhValeAlimentacaoMotivoDescontoModel {
	private Object diasDesconto;
	private TpValeAlimentacaoMotivoDescontoType motivoDesconto;
	private String descricao;
	private SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamentoModel;

	public void setValeAlimentacaoLancamentoModel(SrhValeAlimentacaoLancamentoModel valeAlimentacaoLancamentoModel) {
		this.valeAlimentacaoLancamentoModel = valeAlimentacaoLancamentoModel;
	}

	public Object getDiasDesconto() {
		return diasDesconto;
	}

	public TpValeAlimentacaoMotivoDescontoType getMotivoDesconto() {
		return motivoDesconto;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setMotivoDesconto(TpValeAlimentacaoMotivoDescontoType motivoDesconto) {
		this.motivoDesconto = motivoDesconto;
	}

	public void setDiasDesconto(Object diasDesconto) {
		this.diasDesconto = diasDesconto;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}
}
