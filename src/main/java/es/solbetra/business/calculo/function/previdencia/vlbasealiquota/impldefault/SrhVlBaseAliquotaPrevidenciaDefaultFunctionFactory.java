package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.impldefault;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();

	public SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlBaseAliquotaPrevidenciaDefaultFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhVlBaseAliquotaPrevidenciaDefaultFunction instanciar(MatriculaCalc matricula) {
		throw new UnsupportedOperationException("GAP");
	}
}
