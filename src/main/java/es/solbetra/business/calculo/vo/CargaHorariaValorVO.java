/*
 * Keeps the id of a workload value configuration next to the model itself. The model is held by
 * reference and returned as is.
 */
package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhCargaHorariaValorModel;

/**
 * Configuração de valor por carga horária, como lida pela função cargaHorariaValor.
 */
public class CargaHorariaValorVO {

	private Integer idCargaHorariaValor;
	private SrhCargaHorariaValorModel cargaHorariaValor;

	/**
	 * The argument must not be null, since its id is read at once.
	 */
	public CargaHorariaValorVO(SrhCargaHorariaValorModel cargaHorariaValor) {
		this.idCargaHorariaValor = cargaHorariaValor.getIdCargaHorariaValor();
		this.cargaHorariaValor = cargaHorariaValor;
	}

	public Integer getIdCargaHorariaValor() {
		return idCargaHorariaValor;
	}

	public SrhCargaHorariaValorModel getCargaHorariaValor() {
		return cargaHorariaValor;
	}
}
