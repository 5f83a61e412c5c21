/*
 * Exposes licence-prêmio days as a function. It adds LicencaPremioUtil.dias over every
 * registration given, using the same parameters for each, and reports the total both in the log
 * and as the reference.
 */
package es.solbetra.business.calculo.function.licencapremio;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;

public class SrhDiasLicencaPremioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasLicencaPremio";

	private List<MatriculaCalc> matriculas;
	private Parametros parametros;

	public SrhDiasLicencaPremioFunction(Contexto contexto, List<MatriculaCalc> matriculas, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		// Dias de licença-prêmio (gozo na competência, pecúnia iniciada nela, ou o saldo a indenizar
		// na rescisão), somados nas matrículas.
		rc.appendRecuo();
		int dias = 0;
		for (MatriculaCalc matricula : matriculas) {
			// Each registration is counted on its own, so two registrations with 10 and 5 days
			// give 15.
			dias += LicencaPremioUtil.dias(getContexto(), matricula, parametros);
		}
		// Days are whole numbers, so the value has scale zero and the reference reads as a plain
		// integer such as 15.
		bigDecimal = new BigDecimal(dias);
		rc.append("Dias de licença-prêmio: " + bigDecimal);
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
