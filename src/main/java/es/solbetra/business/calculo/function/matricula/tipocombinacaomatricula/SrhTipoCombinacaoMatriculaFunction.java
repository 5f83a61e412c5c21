/*
 * Returns 1 when two or more registrations form the required combination type, and 0 for any other
 * combination. With a single registration, or when the combination cannot be determined, it does
 * not return 1.
 */
package es.solbetra.business.calculo.function.matricula.tipocombinacaomatricula;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.TpCombinacaoMatriculaType;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.bean.MatriculasCalc;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.math.BigDecimal;
import java.util.List;

/**
 * 1 quando as matrículas em cálculo formam a combinação informada (EFETIVOEFETIVO,
 * COMISSIONADOEFETIVO...); 0 para outra combinação ou uma matrícula só.
 */
public class SrhTipoCombinacaoMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "TipoCombinacaoMatricula";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhTipoCombinacaoMatriculaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// Read before the size check, so a missing type makes the call fail even when only one
		// registration is present.
		TpCombinacaoMatriculaType tipo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOCOMBINACAOMATRICULA).getAsTpCombinacaoMatriculaType();
		// With fewer than two registrations, bigDecimal is returned without being set here, and
		// the type is never compared.
		if (matriculas.size() < 2) {
			rc.append("Uma matrícula só");
			return bigDecimal;
		}
		// The combination is derived from the whole list, and the trace records it before the
		// comparison.
		MatriculasCalc matriculasCalc = new MatriculasCalc(matriculas);
		rc.append("Combinação: " + matriculasCalc.getCombinacaoMatriculasAsString());
		// Enum constants are unique, so the body runs only once, for the constant that equals
		// tipo.
		for (TpCombinacaoMatriculaType combinacao : TpCombinacaoMatriculaType.values()) {
			if (combinacao.equals(tipo)) {
				try {
					// Example: a required COMISSIONADOEFETIVO against a COMISSIONADOEFETIVO list
					// gives 1, and against EFETIVOEFETIVO gives 0.
					bigDecimal = tipo.equals(matriculasCalc.getTpCombinacaoMatricula()) ? BigDecimal.ONE : BigDecimal.ZERO;
				} catch (ExceptionBusiness e) {
					// When the combination cannot be classified, the result is 0 and no error is
					// raised.
					bigDecimal = BigDecimal.ZERO;
				}
			}
		}
		return bigDecimal;
	}
}
