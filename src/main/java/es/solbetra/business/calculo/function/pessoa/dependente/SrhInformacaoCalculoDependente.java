package es.solbetra.business.calculo.function.pessoa.dependente;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

public class SrhInformacaoCalculoDependente extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "InformacaoCalculoDependente";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhInformacaoCalculoDependente(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
