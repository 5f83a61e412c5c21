package es.solbetra.controlador.lancamento.valealimentacao.processar;

import es.solbetra.types.TpValeAlimentacaoMotivoDescontoType;

import java.math.BigDecimal;

public class RemessaValeAlimentacaoMotivosDescontoModelView {
	private TpValeAlimentacaoMotivoDescontoType motivoDesconto;
	private Integer diasDeDesconto;
	private String descricao;

	public TpValeAlimentacaoMotivoDescontoType getMotivoDesconto() {
		return motivoDesconto;
	}

	public Integer getDiasDeDesconto() {
		return diasDeDesconto;
	}

	public String getDescricao() {
		return descricao;
	}

	public RemessaValeAlimentacaoMotivosDescontoModelView(TpValeAlimentacaoMotivoDescontoType tpValeAlimentacaoMotivoDescontoType, BigDecimal bigDecimal, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
