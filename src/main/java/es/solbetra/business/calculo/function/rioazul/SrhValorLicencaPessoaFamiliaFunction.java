/*
 * Computes a leave value for one registration by chaining two calculation functions. It first gets
 * the month's leave pay for one agrupador and one specific leave type, then the entitlement
 * percentage for that same leave type, and multiplies the two. Both sub-results run through
 * calcularFuncao, and the percentage becomes the function's reference.
 */
package es.solbetra.business.calculo.function.rioazul;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.afastamento.mes.vllicenca.SrhVlLicencaMesFunctionFactory;
import es.solbetra.business.calculo.function.afastamento.percentualdireito.SrhPercentualDireitoPorAfastamentoFunction;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import java.util.Arrays;

public class SrhValorLicencaPessoaFamiliaFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorLicencaPessoaFamilia";

	private Parametros parametros;
	private MatriculaCalc matricula;

	public SrhValorLicencaPessoaFamiliaFunction(Contexto contexto, Parametros parametros, MatriculaCalc matricula) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matricula = matricula;
	}

	@Override
	public BigDecimal calcular() {
		// Licença por motivo de doença em pessoa da família: a remuneração do agrupador pelos dias de
		// afastamento do tipo específico na competência (VlLicencaMes), reduzida ao percentual de
		// direito da tabela por tempo de afastamento, quando houver faixa para o tipo.
		rc.appendRecuo();
		// Both parameters are read through parametroObrigatorio, and the values are then used with
		// no null checks.
		Integer codTipo = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODTIPOESPECIFICOAFASTAMENTO).getAsInteger();
		Integer codAgrupador = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR).getAsInteger();
		BigDecimal valor = calcularFuncao(new SrhVlLicencaMesFunctionFactory(getContexto())
				.comParametro(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador))
				.comParametro(new Parametro(TpParamFuncaoCalculoType.CODTIPOESPECIFICOAFASTAMENTO.name(), codTipo)).instanciar(matricula));
		// A zero month value ends the calculation here: the percentage function is never built and
		// no reference is set.
		if (valor.signum() == 0) {
			bigDecimal = BigDecimal.ZERO;
			return bigDecimal;
		}
		// The percentage function gets a signature built from codTipo, so codTipo 12 gives
		// ListaCodigos=12, and a one-element registration list.
		BigDecimal percentual = calcularFuncao(new SrhPercentualDireitoPorAfastamentoFunction(getContexto(), new AssinaturaFunction("PercentualDireitoPorAfastamento(ListaCodigos=" + codTipo + ")"),
				Arrays.asList(matricula)));
		// The percentage becomes a factor, so a value of 1500 with a percentage of 50 gives 1500 x
		// 0.50 = 750.
		bigDecimal = Matematica.multiplicar(valor, Matematica.dividirPorCem(percentual));
		rc.append("Licença pessoa da família: " + valor + " x " + percentual + "% = " + bigDecimal);
		// stripTrailingZeros with toPlainString writes 50.00 as 50 and keeps 100 from showing as
		// 1E+2.
		setReferencia(percentual.stripTrailingZeros().toPlainString());
		return bigDecimal;
	}
}
