/*
 * One quantity row of a launch, for one voucher: how many per day, which voucher, its description
 * and creation value, plus an action marker for the row.
 */
package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import java.math.BigDecimal;
import es.base.TpActionType;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoQuantidadeModel;

public class ValeTransporteLancamentoQuantidadeModelView {
	private Integer idValeTransporteLancamentoQuantidade;
	private Integer quantidadePorDia;
	private Integer idValeTransporte;
	private String descricaoValeTransporte;
	private BigDecimal valorCriacao;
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

	/**
	 * Leaves every field null, tpAction included.
	 */
	public ValeTransporteLancamentoQuantidadeModelView() {
	}

	public ValeTransporteLancamentoQuantidadeModelView(SrhValeTransporteLancamentoQuantidadeModel model) {
		this.idValeTransporteLancamentoQuantidade = model.getIdValeTransporteLancamentoQuantidade();
		this.quantidadePorDia = model.getQuantidadePorDia();
		// Without a voucher, its id and description stay null, while the quantity and value are
		// still copied.
		if (model.getValeTransporte() != null) {
			this.idValeTransporte = model.getValeTransporte().getIdValeTransporte();
			this.descricaoValeTransporte = model.getValeTransporte().getDescricao();
		}
		this.valorCriacao = model.getValorCriacao();
		// Rows built from a stored model start marked IGNORE, whereas rows from the no-argument
		// constructor have a null marker.
		this.tpAction = TpActionType.IGNORE;
	}

	public String getDescricaoValeTransporte() {
		return descricaoValeTransporte;
	}

	public BigDecimal getValorCriacao() {
		return valorCriacao;
	}
}
