/*
 * Yields the IRRF dependant count as a BigDecimal. It takes the count from the shared IRRF helper
 * for the main registration among those given, logs it and stores it as the reference text.
 */
package es.solbetra.business.calculo.function.irrf.nrdependentes;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.irrf.IrrfFunctionUtil;
import es.solbetra.business.calculo.function.util.Parametros;
import java.math.BigDecimal;
import java.util.List;

/**
 * Número de dependentes de IRRF da pessoa na competência.
 */
public class SrhNrDependentesIRRFFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "NrDependentesIRRF";

	private List<MatriculaCalc> matriculas;

	public SrhNrDependentesIRRFFunction(Contexto contexto, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// Only the registration picked by matriculaPrincipal is counted, not every entry in the
		// list.
		bigDecimal = new BigDecimal(IrrfFunctionUtil.nrDependentes(getContexto(), matriculaPrincipal(matriculas)));
		rc.append("Dependentes de IRRF: " + bigDecimal);
		// The plain-string form keeps the reference free of exponent notation.
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
