package es.solbetra.business.calculo.function.previdencia.vlbasealiquota;

import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;

public class SrhVlBaseAliquotaPrevidenciaFunctionFactory {

	private Contexto contexto;
	private Parametros parametros = new Parametros();
	private Parametros parametrosAdicionais;

	public SrhVlBaseAliquotaPrevidenciaFunctionFactory(Contexto contexto) {
		this.contexto = contexto;
	}

	public SrhVlBaseAliquotaPrevidenciaFunctionFactory comParametro(Parametro parametro) {
		parametros.add(parametro);
		return this;
	}

	public SrhVlBaseAliquotaPrevidenciaFunctionFactory comParametros(Parametros parametrosAdicionais) {
		this.parametrosAdicionais = parametrosAdicionais;
		return this;
	}

	public SrhVlBaseAliquotaPrevidenciaFunction instanciar(MatriculaCalc matricula) {
		throw new UnsupportedOperationException("GAP");
	}
}
