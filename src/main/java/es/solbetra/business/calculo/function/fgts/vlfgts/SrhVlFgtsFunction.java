/*
 * Computes the FGTS deposit matrícula by matrícula. For each one it builds the base function
 * through VlBaseFgtsFactory, using this call's Parametros and a single-matrícula list, and runs it
 * via calcularFuncao. It then applies the regular or aprendiz rate to the base. The per-matrícula
 * results are summed into the returned value.
 */
package es.solbetra.business.calculo.function.fgts.vlfgts;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.fgts.vlbasefgts.SrhVlBaseFgtsFunction;
import es.solbetra.business.calculo.function.fgts.vlbasefgts.VlBaseFgtsFactory;
import es.solbetra.business.calculo.function.util.Matematica;
import java.util.Arrays;

public class SrhVlFgtsFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlFgts";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhVlFgtsFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// FGTS a depositar: a base de FGTS (VlBaseFgts, mesmos parâmetros) vezes 8%, ou 2% para o
		// jovem aprendiz (Lei 8.036/1990, art. 15 e §7º), calculado por matrícula.
		rc.appendRecuo();
		bigDecimal = BigDecimal.ZERO;
		for (MatriculaCalc matricula : matriculas) {
			// Because the list holds a single matrícula, the comissionado filter and the FGTS
			// check in the base variants apply to each matrícula separately.
			SrhVlBaseFgtsFunction baseFunction = new VlBaseFgtsFactory().instanciar(getContexto(), parametros, Arrays.asList(matricula));
			BigDecimal base = calcularFuncao(baseFunction);
			// Zero or negative bases are skipped silently, with no trace line and no reference.
			if (base.signum() <= 0) {
				continue;
			}
			BigDecimal aliquota = matricula.ehJovemAprendiz() ? ALIQUOTA_APRENDIZ : ALIQUOTA;
			// For example, a base of 2500 × 8/100 gives 200, and for an aprendiz 2500 × 2/100
			// gives 50.
			BigDecimal valor = Matematica.multiplicar(base, Matematica.dividirPorCem(aliquota));
			rc.append("FGTS: " + base + " x " + aliquota + "% = " + valor);
			// The reference is overwritten on each counted matrícula, so the last one with a
			// positive base sets it.
			setReferencia(aliquota.toPlainString());
			bigDecimal = bigDecimal.add(valor);
		}
		return bigDecimal;
	}

	private static final BigDecimal ALIQUOTA = new BigDecimal("8");
	private static final BigDecimal ALIQUOTA_APRENDIZ = new BigDecimal("2");
}
