/*
 * Computes the cash value of a premium leave as the grouped or basic full pay of each
 * registration, divided by 30 and multiplied by that registration's leave days, and adds the
 * results over the list. The parameters come from the signature on every call. A separate copy of
 * them, given a default leave type, is used only to count the days. When the full-pay base
 * applies, it is pushed onto the shared context before the pay lookup and taken off afterwards, so
 * that the nested pay calculation sees it.
 */
package es.solbetra.business.calculo.function.licencapremio;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.AssinaturaFunction;

import java.math.BigDecimal;
import java.util.List;
import es.solbetra.business.calculo.function.ParametrosBaseIntegralPropagar;
import es.solbetra.business.calculo.function.remuneracaobasica.RemuneracaoBasicaUtil;
import es.solbetra.business.calculo.function.util.Matematica;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.business.calculo.function.valorlancado.valor.TpValorRetornoType;
import es.solbetra.business.calculo.function.verba.vltotalagrupador.VlTotalAgrupadorFunction;
import es.solbetra.types.TpTipoLicencaPremioPeriodoType;
import java.util.Arrays;

public class SrhValorLicencaPremioFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "ValorLicencaPremio";

	/**
	 * Every registration in this list is valued and added into one total.
	 */
	private List<MatriculaCalc> matriculas;
	/**
	 * The parameters are extracted from this again on each calcular call.
	 */
	private AssinaturaFunction assinatura;

	public SrhValorLicencaPremioFunction(Contexto contexto, List<MatriculaCalc> matriculas, AssinaturaFunction assinatura) {
		super(NOME_FUNCTION, contexto);
		this.matriculas = matriculas;
		this.assinatura = assinatura;
	}

	@Override
	public BigDecimal calcular() {
		// Licença-prêmio em pecúnia (ou indenizada na rescisão): a remuneração do agrupador (integral,
		// salvo TipoValorRetorno=PROPDIASTRABALHADOS) dividida por 30 e multiplicada pelos dias.
		rc.appendRecuo();
		// Reset so that a repeated call does not add onto an earlier total.
		bigDecimal = BigDecimal.ZERO;
		Parametros parametros = assinatura.extrairParametros();
		// The default type is added only to this copy, so the original parameters read below are
		// left without it.
		Parametros parametrosDias = new Parametros(parametros.getParametros());
		if (!parametrosDias.isParametroInformado(TpParamFuncaoCalculoType.TIPOLICENCAPREMIO.name())
				&& !parametrosDias.isParametroInformado(TpParamFuncaoCalculoType.PERIODOCOMPLETOATEDATARESCISAOLICENCAPREMIO.name())) {
			parametrosDias.add(new Parametro(TpParamFuncaoCalculoType.TIPOLICENCAPREMIO.name(), TpTipoLicencaPremioPeriodoType.PECUNIA.name()));
		}
		Parametro tipoRetorno = parametros.getParametroPorNome(TpParamFuncaoCalculoType.TIPOVALORRETORNO.name());
		// The full-pay base is used when TIPOVALORRETORNO is absent or is INTEGRAL; any other
		// return type uses the pay as it stands.
		boolean integral = tipoRetorno == null || TpValorRetornoType.INTEGRAL.equals(tipoRetorno.getAsTipoValorRetorno());
		Integer codAgrupador = parametroInteger(parametros, TpParamFuncaoCalculoType.CODAGRUPADOR);
		for (MatriculaCalc matricula : matriculas) {
			int dias = LicencaPremioUtil.dias(getContexto(), matricula, parametrosDias);
			// A registration with no leave days adds nothing, and its pay is never looked up.
			if (dias == 0) {
				continue;
			}
			BigDecimal remuneracao;
			if (integral) {
				// Pushed before the lookup and removed in the finally block, so the base does not
				// leak into later functions even if the lookup throws.
				ParametrosBaseIntegralPropagar.propagarParametrosBaseIntegral(this);
			}
			try {
				if (codAgrupador != null) {
					Parametros parametrosAgrupador = new Parametros();
					parametrosAgrupador.add(new Parametro(TpParamFuncaoCalculoType.CODAGRUPADOR.name(), codAgrupador));
					// The group total is computed for this one registration only, so each
					// registration is valued against its own pay.
					remuneracao = calcularFuncao(new VlTotalAgrupadorFunction(getContexto(), parametrosAgrupador, Arrays.asList(matricula)));
				} else {
					remuneracao = RemuneracaoBasicaUtil.valorIntegral(getContexto(), matricula, getContexto().getCompetenciaCalculo());
				}
			} finally {
				if (integral) {
					ParametrosBaseIntegralPropagar.retirarParametrosBaseIntegral(this);
				}
			}
			// Example: a pay of 3000 gives 3000 / 30 = 100 per day, and 15 days give 1500.
			BigDecimal valor = Matematica.multiplicar(Matematica.dividir(remuneracao, TRINTA), new BigDecimal(dias));
			rc.append("Licença-prêmio: " + remuneracao + " / 30 x " + dias + " = " + valor);
			// Overwritten on each pass, so the reference ends up as the days of the last
			// registration that had any.
			setReferencia(String.valueOf(dias));
			bigDecimal = bigDecimal.add(valor);
		}
		return bigDecimal;
	}

	/**
	 * The fixed 30-day month used as the divisor for the daily rate.
	 */
	private static final BigDecimal TRINTA = new BigDecimal(30);
}
