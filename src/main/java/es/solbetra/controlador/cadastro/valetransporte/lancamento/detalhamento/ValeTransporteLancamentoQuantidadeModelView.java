package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import es.base.TpActionType;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoQuantidadeModel;

public class ValeTransporteLancamentoQuantidadeModelView {
	private Integer idValeTransporteLancamentoQuantidade;
	private Integer quantidadePorDia;
	private Integer idValeTransporte;
	private TpActionType tpAction;

	public Integer getIdValeTransporteLancamentoQuantidade() {
		return idValeTransporteLancamentoQuantidade;
	}

	public Integer getQuantidadePorDia() {
		return quantidadePorDia;
	}

	public Integer getIdValeTransporte() {
		return idValeTransporte;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public ValeTransporteLancamentoQuantidadeModelView(SrhValeTransporteLancamentoQuantidadeModel srhValeTransporteLancamentoQuantidadeModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
