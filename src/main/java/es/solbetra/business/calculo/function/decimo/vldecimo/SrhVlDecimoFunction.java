/*
 * Computes the thirteenth-salary value as a sum over the given matrículas. For each one,
 * DecimoTerceiroUtil supplies the avos, and matrículas with zero avos are skipped. For the rest,
 * the grouper's integral remuneration is divided by 12 and multiplied by the avos. That
 * remuneration comes from a nested VlTotalAgrupadorFunction run through calcularFuncao, with the
 * base-integral parameters propagated before the run and removed after it. The reference shows the
 * largest avos found, over 12.
 */
package es.solbetra.business.calculo.function.decimo.vldecimo;

import es.solbetra.business.calculo.function.ParametrosBaseIntegralPropagar;
import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.decimo.DecimoTerceiroUtil;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Valor do 13º salário: a remuneração integral do agrupador (sem a proporção dos dias do mês)
 * dividida por 12 e multiplicada pelos avos do ano-base, somada nas matrículas.
 */
public class SrhVlDecimoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlDecimo";
	private static final BigDecimal DOZE = new BigDecimal(12);

	private final Parametros parametros;
	private final List<MatriculaCalc> matriculas;

	public SrhVlDecimoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// The grouper code is read once and reused for every matrícula.
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		bigDecimal = BigDecimal.ZERO;
		// The largest avos is tracked across every matrícula, including those skipped with zero,
		// so the reference reflects the highest count seen.
		int maiorAvos = 0;
		for (MatriculaCalc matricula : matriculas) {
			int avos = DecimoTerceiroUtil.avos(getContexto(), matricula, parametros);
			maiorAvos = Math.max(maiorAvos, avos);
			if (avos == 0) {
				rc.append("Matrícula " + matricula.getPessoaPublica().getMatricula() + " sem avos no ano");
				continue;
			}
			BigDecimal remuneracao = remuneracaoIntegral(matricula, codAgrupador);
			// Division comes before multiplication: a remuneration of 3000 with 8 avos gives 3000
			// / 12 = 250, then 250 x 8 = 2000.
			BigDecimal valor = Matematica.multiplicar(Matematica.dividir(remuneracao, DOZE), new BigDecimal(avos));
			rc.append("13º da matrícula " + matricula.getPessoaPublica().getMatricula() + ": " + remuneracao + " / 12 x " + avos + " = " + valor);
			bigDecimal = bigDecimal.add(valor);
		}
		// The avos are zero-padded to two digits, so 8 gives "08/12" and 12 gives "12/12"; an
		// empty list leaves "00/12" with a zero result.
		setReferencia((maiorAvos < 10 ? "0" : "") + maiorAvos + "/12");
		return bigDecimal;
	}

	private BigDecimal remuneracaoIntegral(MatriculaCalc matricula, Integer codAgrupador) {
		// The base-integral parameters must be propagated before the nested function runs, and the
		// finally block removes them even when that run throws, so they do not stay set for later
		// calculations on this function.
		ParametrosBaseIntegralPropagar.propagarParametrosBaseIntegral(this);
		try {
			Parametros parametrosAgrupador = new Parametros();
			parametrosAgrupador.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador));
			// A fresh Parametros holding only CODAGRUPADOR and a one-element list make the total
			// cover this single matrícula alone.
			return calcularFuncao(new VlTotalAgrupadorFunction(getContexto(), parametrosAgrupador, Arrays.asList(matricula)));
		} finally {
			ParametrosBaseIntegralPropagar.retirarParametrosBaseIntegral(this);
		}
	}
}
