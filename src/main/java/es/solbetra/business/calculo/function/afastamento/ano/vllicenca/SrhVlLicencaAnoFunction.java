package es.solbetra.business.calculo.function.afastamento.ano.vllicenca;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;

public class SrhVlLicencaAnoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Licença Ano";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhVlLicencaAnoFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
