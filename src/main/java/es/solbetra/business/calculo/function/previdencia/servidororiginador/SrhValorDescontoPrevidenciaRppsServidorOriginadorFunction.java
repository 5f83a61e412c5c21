package es.solbetra.business.calculo.function.previdencia.servidororiginador;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

public class SrhValorDescontoPrevidenciaRppsServidorOriginadorFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlDescontoPrevidenciaRppsServidorOriginador";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhValorDescontoPrevidenciaRppsServidorOriginadorFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
