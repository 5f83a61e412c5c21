package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;

public class ValeAlimentacaoLancamentoModelView {
	public ValeAlimentacaoLancamentoModelView(SrhValeAlimentacaoLancamentoModel srhValeAlimentacaoLancamentoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
