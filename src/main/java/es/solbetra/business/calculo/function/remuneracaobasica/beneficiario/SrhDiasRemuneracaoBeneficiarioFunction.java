package es.solbetra.business.calculo.function.remuneracaobasica.beneficiario;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

public class SrhDiasRemuneracaoBeneficiarioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasRemuneracaoBeneficiario";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDiasRemuneracaoBeneficiarioFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		throw new UnsupportedOperationException("GAP");
	}
}
