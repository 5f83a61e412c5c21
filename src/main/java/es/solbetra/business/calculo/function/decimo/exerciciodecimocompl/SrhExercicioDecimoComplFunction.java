package es.solbetra.business.calculo.function.decimo.exerciciodecimocompl;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.decimo.DecimoTerceiroUtil;

import java.math.BigDecimal;

/**
 * Exercício (ano) do 13º: no complementar calculado antes de dezembro, o ano anterior ao da
 * competência; senão o da competência.
 */
public class SrhExercicioDecimoComplFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ExercicioDecimoCompl";

	public SrhExercicioDecimoComplFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		bigDecimal = new BigDecimal(DecimoTerceiroUtil.exercicio(getContexto()));
		rc.append("Exercício do 13º: " + bigDecimal);
		// The reference is the plain year number, with no exponent notation.
		setReferencia(bigDecimal.toPlainString());
		return bigDecimal;
	}
}
