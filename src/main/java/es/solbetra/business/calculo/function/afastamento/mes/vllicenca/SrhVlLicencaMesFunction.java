package es.solbetra.business.calculo.function.afastamento.mes.vllicenca;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;

public class SrhVlLicencaMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Licença Mês";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhVlLicencaMesFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
