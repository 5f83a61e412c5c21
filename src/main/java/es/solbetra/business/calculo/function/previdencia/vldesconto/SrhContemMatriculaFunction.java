/*
 * Flag function that returns one when the number of any matrícula in the calculation appears in
 * the mandatory LISTAMATRICULAS parameter. Otherwise it leaves the inherited result as it was,
 * then logs the list with SIM or NAO.
 */
package es.solbetra.business.calculo.function.previdencia.vldesconto;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;

public class SrhContemMatriculaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ContemMatricula";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhContemMatriculaFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// 1 quando alguma das matrículas em cálculo está na lista informada
		rc.appendRecuo();
		// Read on every call. Matching uses the list's contains, so each matrícula number is
		// compared by Integer equality.
		List<Integer> lista = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.LISTAMATRICULAS).getAsListInteger();
		// The loop does not stop at the first match, and later matches set the same ONE again.
		for (MatriculaCalc matricula : matriculas) {
			if (lista.contains(matricula.getPessoaPublica().getMatricula())) {
				bigDecimal = BigDecimal.ONE;
			}
		}
		rc.append("Matrículas " + lista + ": " + (bigDecimal.signum() > 0 ? "SIM" : "NAO"));
		return bigDecimal;
	}
}
