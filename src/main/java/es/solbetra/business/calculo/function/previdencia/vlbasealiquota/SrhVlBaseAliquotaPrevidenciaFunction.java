/*
 * Base class for previdência base-rate functions. It holds the grouping code and previdência type
 * that implementations read through the getters; the name passed up identifies the concrete
 * function.
 */
package es.solbetra.business.calculo.function.previdencia.vlbasealiquota;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.types.TpPrevidenciaType;

/**
 * Base alíquota de previdência de uma matrícula; as implementações ficam em impldefault e mensal.
 */
public abstract class SrhVlBaseAliquotaPrevidenciaFunction extends SrhAbstractFunctionBigDecimal {

	/**
	 * Set once in the constructor and never changed afterwards; subclasses use it to select
	 * incident verbas.
	 */
	private Integer codAgrupador;
	private TpPrevidenciaType tipoPrevidencia;

	public SrhVlBaseAliquotaPrevidenciaFunction(String nome, Contexto contexto, Integer codAgrupador, TpPrevidenciaType tipoPrevidencia) {
		super(nome, contexto);
		this.codAgrupador = codAgrupador;
		this.tipoPrevidencia = tipoPrevidencia;
	}

	public Integer getCodAgrupador() {
		return codAgrupador;
	}

	public TpPrevidenciaType getTipoPrevidencia() {
		return tipoPrevidencia;
	}
}
