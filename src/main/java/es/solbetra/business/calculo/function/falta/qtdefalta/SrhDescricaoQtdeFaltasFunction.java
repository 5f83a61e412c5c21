package es.solbetra.business.calculo.function.falta.qtdefalta;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.util.List;

public class SrhDescricaoQtdeFaltasFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "DsQtdeFaltas";

	private List<MatriculaCalc> matriculas;

	public SrhDescricaoQtdeFaltasFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public String calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
