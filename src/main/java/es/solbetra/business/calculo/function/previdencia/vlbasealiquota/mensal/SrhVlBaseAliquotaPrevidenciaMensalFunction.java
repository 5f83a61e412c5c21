/*
 * Abstract base for the monthly variant of the contribution-base function. It passes the name,
 * context, grouping code and regime up to SrhVlBaseAliquotaPrevidenciaFunction, adds an optional
 * vacation grouping code, and tags its output as VLBASEPREVIDENCIA.
 */
package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.SrhVlBaseAliquotaPrevidenciaFunction;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaType;

public abstract class SrhVlBaseAliquotaPrevidenciaMensalFunction extends SrhVlBaseAliquotaPrevidenciaFunction {

	/**
	 * May be null. The factory passes null when the CODAGRUPADORFERIAS parameter is absent or has
	 * no value.
	 */
	private Integer codAgrupadorFerias;

	public SrhVlBaseAliquotaPrevidenciaMensalFunction(String nome, Contexto contexto, Integer codAgrupador, TpPrevidenciaType tipoPrevidencia,
			Integer codAgrupadorFerias) {
		super(nome, contexto, codAgrupador, tipoPrevidencia);
		this.codAgrupadorFerias = codAgrupadorFerias;
	}

	public Integer getCodAgrupadorFerias() {
		return codAgrupadorFerias;
	}

	/**
	 * Type tag for this function family, inherited by subclasses that do not override it.
	 */
	public TpFunctionPrevidenciaType getTpFunction() {
		return TpFunctionPrevidenciaType.VLBASEPREVIDENCIA;
	}
}
