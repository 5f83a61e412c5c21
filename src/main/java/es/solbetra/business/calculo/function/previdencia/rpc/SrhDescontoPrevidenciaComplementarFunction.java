/*
 * Computes the complementary-pension deduction: the base from the complementary base function
 * times the participant's rate from SrhAliquotaPrevidenciaComplementarFunction. Both run through
 * calcularFuncao with the same parameters and enrollments, and the rate becomes the reference.
 */
package es.solbetra.business.calculo.function.previdencia.rpc;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.types.funcao.TpFunctionPrevidenciaComplementarType;
import es.solbetra.business.calculo.function.util.Matematica;
import es.brucutu.business.ExceptionBusiness;
import es.solbetra.types.rpc.TpPrevidenciaComplementarType;

public class SrhDescontoPrevidenciaComplementarFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlDescontoPrevidenciaComplementar";

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDescontoPrevidenciaComplementarFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		// Base do regime complementar (o que excede o teto) vezes a alíquota do participante.
		rc.appendRecuo();
		SrhValorBasePrevidenciaComplementarFunction baseFunction = new SrhValorBasePrevidenciaComplementarFunction(getContexto(), parametros, matriculas);
		BigDecimal base = calcularFuncao(baseFunction);
		// A base of zero or less returns zero before the rate function runs. On this path its
		// single-enrollment check is not reached and no reference is set.
		if (base.signum() <= 0) {
			rc.append("Sem base de previdência complementar");
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		// The rate function throws unless exactly one enrollment is given.
		SrhAliquotaPrevidenciaComplementarFunction aliquotaFunction = new SrhAliquotaPrevidenciaComplementarFunction(getContexto(), parametros, matriculas);
		BigDecimal aliquota = calcularFuncao(aliquotaFunction);
		// The rate is a percentage: a base of 2000 with a rate of 8.5 gives 2000 x 0.085 = 170,
		// before any rounding Matematica applies.
		bigDecimal = Matematica.multiplicar(base, Matematica.dividirPorCem(aliquota));
		rc.append("Desconto previdência complementar: " + base + " x " + aliquota + "% = " + bigDecimal);
		setReferencia(aliquota.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
