package es.solbetra.business.calculo.function.irrf.vldeducao;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import java.util.List;

public class SrhValorDeducaoIrrfSimplificadoMatriculasFunction {
	public SrhValorDeducaoIrrfSimplificadoMatriculasFunction(Contexto contexto, List list, AssinaturaFunction assinaturaFunction) {
		throw new UnsupportedOperationException("GAP");
	}
}
