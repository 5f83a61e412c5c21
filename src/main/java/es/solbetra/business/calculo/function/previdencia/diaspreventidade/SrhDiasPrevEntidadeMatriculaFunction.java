package es.solbetra.business.calculo.function.previdencia.diaspreventidade;

import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;

import java.util.List;

public class SrhDiasPrevEntidadeMatriculaFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "DiasPrevEntidade";

	private List<MatriculaCalc> matriculas;

	public SrhDiasPrevEntidadeMatriculaFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public Integer calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
