package es.solbetra.business.calculo.function.decimo.dsdecimo;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.util.List;

public class SrhDsDecimoFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "DsDecimo";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDsDecimoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public String calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
