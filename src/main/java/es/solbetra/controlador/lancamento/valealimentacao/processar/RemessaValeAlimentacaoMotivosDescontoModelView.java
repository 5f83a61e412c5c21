package es.solbetra.controlador.lancamento.valealimentacao.processar;

import es.solbetra.types.TpValeAlimentacaoMotivoDescontoType;
import java.math.BigDecimal;

public class RemessaValeAlimentacaoMotivosDescontoModelView {
	private Object motivoDesconto;
	private Object diasDeDesconto;
	private Object descricao;

	public Object getMotivoDesconto() {
		return motivoDesconto;
	}

	public Object getDiasDeDesconto() {
		return diasDeDesconto;
	}

	public Object getDescricao() {
		return descricao;
	}

	public RemessaValeAlimentacaoMotivosDescontoModelView(TpValeAlimentacaoMotivoDescontoType tpValeAlimentacaoMotivoDescontoType, BigDecimal bigDecimal, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
