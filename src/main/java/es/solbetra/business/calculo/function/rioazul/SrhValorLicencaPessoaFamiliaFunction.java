package es.solbetra.business.calculo.function.rioazul;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;

public class SrhValorLicencaPessoaFamiliaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorLicencaPessoaFamilia";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhValorLicencaPessoaFamiliaFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
