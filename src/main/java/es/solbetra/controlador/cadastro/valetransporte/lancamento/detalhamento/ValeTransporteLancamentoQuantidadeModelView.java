package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoQuantidadeModel;

public class ValeTransporteLancamentoQuantidadeModelView {
	private Object idValeTransporteLancamentoQuantidade;
	private Object quantidadePorDia;
	private Integer idValeTransporte;
	private Object tpAction;

	public Object getIdValeTransporteLancamentoQuantidade() {
		return idValeTransporteLancamentoQuantidade;
	}

	public Object getQuantidadePorDia() {
		return quantidadePorDia;
	}

	public Integer getIdValeTransporte() {
		return idValeTransporte;
	}

	public Object getTpAction() {
		return tpAction;
	}

	public ValeTransporteLancamentoQuantidadeModelView(SrhValeTransporteLancamentoQuantidadeModel srhValeTransporteLancamentoQuantidadeModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
