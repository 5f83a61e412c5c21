package es.solbetra.business.calculo.function.rioazul;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhValorLicencaPessoaFamiliaFunction {
	public SrhValorLicencaPessoaFamiliaFunction(Contexto contexto, Parametros parametros, MatriculaCalc matriculaCalc) {
		throw new UnsupportedOperationException("GAP");
	}
}
