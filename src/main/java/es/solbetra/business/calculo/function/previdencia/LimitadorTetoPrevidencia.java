package es.solbetra.business.calculo.function.previdencia;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import java.math.BigDecimal;

public class LimitadorTetoPrevidencia {
	public BigDecimal limitarAoTeto(SrhCompetenciaModel srhCompetenciaModel, SrhPrevidenciaModel srhPrevidenciaModel, BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal validarTetoDescontoCompetencia(Contexto contexto, ResumoCalculo rc, MatriculaCalc matriculaCalc, SrhPrevidenciaModel previdencia, BigDecimal valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
