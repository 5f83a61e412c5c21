package es.solbetra.business.calculo.function.previdencia.vlbasealiquota.mensal;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();

	public SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlBaseAliquotaPrevidenciaMensalFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhVlBaseAliquotaPrevidenciaMensalFunction instanciar(MatriculaCalc matricula) {
		throw new UnsupportedOperationException("GAP");
	}
}
