package es.solbetra.controlador.lancamento.valealimentacao.processar;

import es.solbetra.types.TpValeAlimentacaoMotivoDescontoType;

import java.math.BigDecimal;
import java.math.RoundingMode;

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

	/**
	 * A reason for discounting days, with the days (rounded to whole days) and a description (the kind of
	 * absence, when the reason is one).
	 */
	public RemessaValeAlimentacaoMotivosDescontoModelView(TpValeAlimentacaoMotivoDescontoType motivoDesconto, BigDecimal diasDeDesconto, String descricao) {
		this.motivoDesconto = motivoDesconto;
		// Same rounding as the days of right: 1.5 becomes 2 and 1.4 becomes 1. A null quantity
		// gives 0, never null.
		this.diasDeDesconto = diasDeDesconto == null ? 0 : diasDeDesconto.setScale(0, RoundingMode.HALF_UP).intValue();
		this.descricao = descricao;
	}
}
