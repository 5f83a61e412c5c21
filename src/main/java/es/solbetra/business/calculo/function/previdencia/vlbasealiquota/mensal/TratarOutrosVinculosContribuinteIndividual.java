package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.math.BigDecimal;
import java.util.List;

public class TratarOutrosVinculosContribuinteIndividual {
	public BigDecimal obterValorBase(Contexto contexto, ResumoCalculo rc, List<MatriculaCalc> matriculas, BigDecimal valorBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
