/*
 * Computes one registration's leave value for the year. It counts leave months through
 * AfastamentoFunctionUtil with parameters adjusted by parametrosDias. Only when that count is
 * positive does remuneracaoIntegral evaluate VlTotalAgrupadorFunction on the grouping, and the
 * amount is then prorated by the months.
 */
package es.solbetra.business.calculo.function.afastamento.ano.vllicenca;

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

public class SrhVlLicencaAnoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "Valor Licença Ano";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhVlLicencaAnoFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		// Valor da licença no ano (13º): a remuneração integral do agrupador em avos dos meses do
		// ano afastados pelo tipo pedido (meses / 12).
		rc.appendRecuo();
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		int meses = AfastamentoFunctionUtil.mesesAfastadosNoAno(getContexto(), matricula, parametrosDias(), getContexto().getCompetenciaCalculo());
		rc.append("Meses de licença no ano: " + meses);
		// Zero months return zero without evaluating the grouping total and without setting a
		// reference.
		if (meses <= 0) {
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		BigDecimal remuneracao = remuneracaoIntegral(codAgrupador);
		// Division comes before multiplication: an integral amount of 2400 with 3 months gives
		// 2400 / 12 = 200, times 3 = 600.
		bigDecimal = Matematica.multiplicar(Matematica.dividir(remuneracao, new BigDecimal(12)), new BigDecimal(meses));
		rc.append("Valor licença ano: " + remuneracao + " / 12 x " + meses + " = " + bigDecimal);
		setReferencia(String.valueOf(meses));
		return bigDecimal;
	}

	/**
	 * Total do agrupador da matrícula com os parâmetros de base integral propagados (o valor do mês
	 * inteiro, sem a proporção dos dias trabalhados).
	 */
	private BigDecimal remuneracaoIntegral(Integer codAgrupador) {
		// Propagation and removal bracket the grouping calculation, and the finally block removes
		// the propagated parameters even when the calculation throws.
		ParametrosBaseIntegralPropagar.propagarParametrosBaseIntegral(this);
		try {
			Parametros parametrosAgrupador = new Parametros();
			// The grouping function receives only CodAgrupador, none of the leave parameters.
			parametrosAgrupador.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador));
			return calcularFuncao(new VlTotalAgrupadorFunction(getContexto(), parametrosAgrupador, Arrays.asList(matricula)));
		} finally {
			ParametrosBaseIntegralPropagar.retirarParametrosBaseIntegral(this);
		}
	}

	private Parametros parametrosDias() {
		// substituir below is called on this new Parametros rather than on the field, and the
		// result feeds only the month count, not the grouping total.
		Parametros dias = new Parametros(parametros.getParametros());
		// Even with APartirDe forced to 0, TipoLimite=FIM still raises the start to DiasLimite
		// inside diasAfastados.
		if (parametroSim(parametros, TpParamFuncaoCalculoType.AUXILIODOENCAENTIDADE)) {
			// a entidade paga o auxílio-doença: o afastamento conta desde o primeiro dia
			dias.substituir(new Parametro(TpParamFuncaoCalculoType.APARTIRDE.name(), 0));
		}
		return dias;
	}
}
