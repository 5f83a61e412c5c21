/*
 * Computes the licença value of one matricula in the calculation competência. It counts the
 * afastamento days of the requested kind and caps them at the month's day count, then prorates the
 * agrupador's full-month total by those days. parametrosDias adjusts the counting parameters
 * before the days are counted. remuneracaoIntegral wraps the agrupador call between propagating
 * and removing the base-integral parameters.
 */
package es.solbetra.business.calculo.function.afastamento.mes.vllicenca;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.ParametrosBaseIntegralPropagar;
import es.solbetra.business.calculo.function.afastamento.AfastamentoFunctionUtil;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import java.util.Arrays;

public class SrhVlLicencaMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Licença Mês";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhVlLicencaMesFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		// Valor da licença no mês: a remuneração integral do agrupador proporcional aos dias de
		// afastamento do tipo pedido na competência (dias / dias do mês).
		rc.appendRecuo();
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		BigDecimal dias = AfastamentoFunctionUtil.diasAfastados(getContexto(), matricula, parametrosDias(), getContexto().getCompetenciaCalculo());
		rc.append("Dias de licença na competência: " + dias);
		// With no days, or a negative count, the function returns zero before the agrupador total
		// is computed, so that function never runs for matriculas without licença.
		if (dias.signum() <= 0) {
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		int diasMes = DiasCompetencia.diasDoMes(getContexto(), getContexto().getCompetenciaCalculo());
		// The cap compares only the integer part. With 30 days in the month, 31 is reduced to 30,
		// while 30.5 is kept.
		if (dias.intValue() > diasMes) {
			dias = new BigDecimal(diasMes);
		}
		BigDecimal remuneracao = remuneracaoIntegral(codAgrupador);
		// Divides before multiplying: a total of 3000 in a 30-day month with 10 days gives 3000 /
		// 30 = 100, then 100 x 10 = 1000.
		bigDecimal = Matematica.multiplicar(Matematica.dividir(remuneracao, new BigDecimal(diasMes)), dias);
		rc.append("Valor licença mês: " + remuneracao + " / " + diasMes + " x " + dias + " = " + bigDecimal);
		// Referência is the day count without trailing zeros, so 10.00 becomes "10".
		setReferencia(dias.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}

	/**
	 * Total do agrupador da matrícula com os parâmetros de base integral propagados (o valor do mês
	 * inteiro, sem a proporção dos dias trabalhados).
	 */
	private BigDecimal remuneracaoIntegral(Integer codAgrupador) {
		// The removal sits in finally, so it always pairs with this propagation, even when the
		// agrupador calculation throws.
		ParametrosBaseIntegralPropagar.propagarParametrosBaseIntegral(this);
		try {
			Parametros parametrosAgrupador = new Parametros();
			parametrosAgrupador.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador));
			return calcularFuncao(new VlTotalAgrupadorFunction(getContexto(), parametrosAgrupador, Arrays.asList(matricula)));
		} finally {
			ParametrosBaseIntegralPropagar.retirarParametrosBaseIntegral(this);
		}
	}

	private Parametros parametrosDias() {
		Parametros dias = new Parametros(parametros.getParametros());
		// Only this flag changes the counting parameters; without it, any APARTIRDE the caller
		// gave stays in effect.
		if (parametroSim(parametros, TpParamFuncaoCalculoType.AUXILIODOENCAENTIDADE)) {
			// a entidade paga o auxílio-doença: o afastamento conta desde o primeiro dia
			dias.substituir(new Parametro(TpParamFuncaoCalculoType.APARTIRDE.name(), 0));
		}
		return dias;
	}
}
