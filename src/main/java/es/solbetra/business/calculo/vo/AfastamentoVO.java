/*
 * Copies an absence's id, type and dates when constructed. Merging periods can then move the end
 * date through setDtFinalAfastamento without touching the SrhAfastamentoModel. The end date is the
 * only field that can change after construction.
 */
package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;

import java.util.Date;

/**
 * Cópia das datas e do tipo de um afastamento, para unificar períodos sem alterar o lançamento.
 */
public class AfastamentoVO {

	private Integer idAfastamento;
	private SrhTipoAfastamentoModel tipoAfastamento;
	private Date dtInicioAfastamento;
	private Date dtFinalAfastamento;

	/**
	 * The absence must not be null.
	 */
	public AfastamentoVO(SrhAfastamentoModel afastamento) {
		this.idAfastamento = afastamento.getIdAfastamento();
		this.tipoAfastamento = afastamento.getTipoAfastamento();
		this.dtInicioAfastamento = afastamento.getDtInicioAfastamento();
		this.dtFinalAfastamento = afastamento.getDtFinalAfastamento();
	}

	public Integer getIdAfastamento() {
		return idAfastamento;
	}

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public Date getDtInicioAfastamento() {
		return dtInicioAfastamento;
	}

	public Date getDtFinalAfastamento() {
		return dtFinalAfastamento;
	}

	public void setDtFinalAfastamento(Date dtFinalAfastamento) {
		this.dtFinalAfastamento = dtFinalAfastamento;
	}
}
