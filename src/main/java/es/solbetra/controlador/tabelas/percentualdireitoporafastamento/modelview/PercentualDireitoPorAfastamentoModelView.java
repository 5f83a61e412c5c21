/*
 * Copies a percentage-range entity into plain values for a screen. The constructor reads the id,
 * the absence-kind id and number, the day bounds and the percentage once, and the getters only
 * return them. Changes made to the entity afterwards are not reflected here.
 */
package es.solbetra.controlador.tabelas.percentualdireitoporafastamento.modelview;

import es.solbetra.model.SrhPercentualDireitoPorAfastamentoModel;

import java.math.BigDecimal;

public class PercentualDireitoPorAfastamentoModelView {
	private Integer idPercentualDireitoPorAfastamento;
	private Integer idTipoAfastamento;
	private Integer nrTipoAfastamento;
	private Integer nrDiasInicio;
	private Integer nrDiasFim;
	private BigDecimal percentual;

	public PercentualDireitoPorAfastamentoModelView(SrhPercentualDireitoPorAfastamentoModel model) {
		this.idPercentualDireitoPorAfastamento = model.getIdPercentualDireitoPorAfastamento();
		// Without an absence kind, both kind fields stay null rather than the constructor failing
		// on a null kind.
		if (model.getTipoAfastamento() != null) {
			this.idTipoAfastamento = model.getTipoAfastamento().getIdTipoAfastamento();
			this.nrTipoAfastamento = model.getTipoAfastamento().getNrTipoAfastamento();
		}
		this.nrDiasInicio = model.getNrDiasInicio();
		this.nrDiasFim = model.getNrDiasFim();
		this.percentual = model.getPercentual();
	}

	public Integer getIdPercentualDireitoPorAfastamento() {
		return idPercentualDireitoPorAfastamento;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public Integer getNrTipoAfastamento() {
		return nrTipoAfastamento;
	}

	public Integer getNrDiasInicio() {
		return nrDiasInicio;
	}

	public Integer getNrDiasFim() {
		return nrDiasFim;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}
}
