package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.previdencia.TpBasePrevidenciaType;
import es.solbetra.types.TpPrevidenciaType;
import java.math.BigDecimal;

public class SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction {
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction(Contexto contexto, MatriculaCalc matriculaCalc, Object valor, Integer numero1, TpPrevidenciaType tpPrevidenciaType, Integer numero2, TpBasePrevidenciaType tpBasePrevidenciaType) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhVlBaseAliquotaPrevidenciaMensalACEfetivoEfetivoFunction(Contexto contexto, MatriculaCalc matriculaCalc, Object valor, Integer numero1, TpPrevidenciaType tpPrevidenciaType, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
