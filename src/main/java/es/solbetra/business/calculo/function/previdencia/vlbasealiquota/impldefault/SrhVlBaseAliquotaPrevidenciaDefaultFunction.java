/*
 * Abstract default base-rate function whose type is fixed as the previdência base. Its grouping
 * code and previdência type come from the parent constructor.
 */
package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.impldefault;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.previdencia.vlbasealiquota.SrhVlBaseAliquotaPrevidenciaFunction;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.funcao.TpFunctionPrevidenciaType;

public abstract class SrhVlBaseAliquotaPrevidenciaDefaultFunction extends SrhVlBaseAliquotaPrevidenciaFunction {

	public SrhVlBaseAliquotaPrevidenciaDefaultFunction(String nome, Contexto contexto, Integer codAgrupador, TpPrevidenciaType tipoPrevidencia) {
		super(nome, contexto, codAgrupador, tipoPrevidencia);
	}

	/**
	 * Returns the same type for every instance unless a subclass overrides it.
	 */
	public TpFunctionPrevidenciaType getTpFunction() {
		return TpFunctionPrevidenciaType.VLBASEPREVIDENCIA;
	}
}
