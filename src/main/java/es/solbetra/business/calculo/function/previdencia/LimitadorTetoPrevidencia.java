package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import java.math.BigDecimal;

public class LimitadorTetoPrevidencia {
	public BigDecimal limitarAoTeto(SrhCompetenciaModel srhCompetenciaModel, SrhPrevidenciaModel srhPrevidenciaModel, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal validarTetoDescontoCompetencia(Contexto contexto, Object valor, MatriculaCalc matriculaCalc, SrhPrevidenciaModel srhPrevidenciaModel, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}
}
