package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhSolicitacaoRPCModel;

public class SolicitacaoRPCModelView {
	private Object tpAction;
	private Object numProtocolo;
	private String data;
	private Object valorAliquota;
	private Object motivo;
	private Integer idSolicitacaoRPC;

	public Object getTpAction() {
		return tpAction;
	}

	public Object getNumProtocolo() {
		return numProtocolo;
	}

	public String getData() {
		return data;
	}

	public Object getValorAliquota() {
		return valorAliquota;
	}

	public Object getMotivo() {
		return motivo;
	}

	public Integer getIdSolicitacaoRPC() {
		return idSolicitacaoRPC;
	}

	public SolicitacaoRPCModelView(SrhSolicitacaoRPCModel srhSolicitacaoRPCModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
