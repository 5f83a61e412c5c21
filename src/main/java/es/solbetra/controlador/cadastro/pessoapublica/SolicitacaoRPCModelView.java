/*
 * Carries one RPC request of a public person: protocol number, date, rate, reason, row id and
 * action flag.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.SrhSolicitacaoRPCModel;

import java.math.BigDecimal;
import java.util.Date;

public class SolicitacaoRPCModelView {
	private TpActionType tpAction;
	private String numProtocolo;
	private Date data;
	private BigDecimal valorAliquota;
	private String motivo;
	private Integer idSolicitacaoRPC;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public String getNumProtocolo() {
		return numProtocolo;
	}

	public Date getData() {
		return data;
	}

	public BigDecimal getValorAliquota() {
		return valorAliquota;
	}

	public String getMotivo() {
		return motivo;
	}

	public Integer getIdSolicitacaoRPC() {
		return idSolicitacaoRPC;
	}

	/**
	 * Leaves every field null, including tpAction.
	 */
	public SolicitacaoRPCModelView() {
	}

	public SolicitacaoRPCModelView(SrhSolicitacaoRPCModel model) {
		this.idSolicitacaoRPC = model.getIdSolicitacaoRPC();
		// Loaded rows start as IGNORE, so the save leaves them alone unless the screen changes the
		// action.
		this.tpAction = TpActionType.IGNORE;
		this.numProtocolo = model.getNumProtocolo();
		this.data = model.getData();
		this.valorAliquota = model.getValorAliquota();
		this.motivo = model.getMotivo();
	}
}
