/*
 * Turns the principal matrícula's férias of the requested types into one line of text, which is
 * both traced in rc and set as the item's reference. Each férias entry contributes its day count,
 * or its avos, followed by the acquisition period when both of its dates are present. Entries are
 * joined with "; " in the order FeriasFunctionUtil.ferias returns them.
 */
package es.solbetra.business.calculo.function.ferias.dsperiodo;

import es.brucutu.utils.TreatDate;
import es.solbetra.business.calculo.function.SrhAbstractFunction;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.ferias.FeriasFunctionUtil;
import es.solbetra.business.calculo.function.ferias.TpDiasFeriasType;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.business.calculo.function.util.TpParamFuncaoCalculoType;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.types.ferias.TpFeriasType;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Descrição do período das férias dos tipos informados, para a referência do item: os dias (ou os
 * avos, à razão de 2,5 dias por avo) e o período aquisitivo.
 */
public class SrhDsPeriodoFunction extends SrhAbstractFunction {

	private static final String NOME_FUNCTION = "DsPeriodo";
	/**
	 * Divisor that turns days into twelfths: 12 avos × 2.5 = 30 days. For example, 20 days gives
	 * 8/12 avos, and 11 days gives 4.4, which rounds to 4.
	 */
	private static final BigDecimal DIAS_POR_AVO = new BigDecimal("2.5");

	private Parametros parametros;
	private List<MatriculaCalc> matriculas;

	public SrhDsPeriodoFunction(Contexto contexto, Parametros parametros, List<MatriculaCalc> matriculas) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
		this.matriculas = matriculas;
	}

	@Override
	public String calcular() {
		// TIPOFERIAS and TIPODIASFERIAS go through parametroObrigatorio, while the format is read
		// as an optional string.
		List<TpFeriasType> tipos = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPOFERIAS).getAsListTpFeriasType();
		TpDiasFeriasType tipoDias = parametroObrigatorio(parametros, TpParamFuncaoCalculoType.TIPODIASFERIAS).getAsTpDiasFerias();
		String formato = parametroString(parametros, TpParamFuncaoCalculoType.TIPOFORMATOREFERENCIAFERIAS);
		// Any format other than AVOS in any letter case gives the day form, and so does a missing
		// format. Calling equalsIgnoreCase on the literal means a null format simply yields false.
		boolean avos = "AVOS".equalsIgnoreCase(formato);
		StringBuilder descricao = new StringBuilder();
		for (SrhFeriasModel ferias : FeriasFunctionUtil.ferias(getContexto(), matriculaPrincipal(matriculas), tipos)) {
			BigDecimal dias = FeriasFunctionUtil.dias(ferias, tipoDias);
			// The separator is written only before the second and later entries, so the text never
			// starts with "; ".
			if (descricao.length() > 0) {
				descricao.append("; ");
			}
			if (avos) {
				// Rounds HALF_UP to a whole number of avos: 11.25 days is 4.5, which becomes "5/12
				// avos".
				descricao.append(dias.divide(DIAS_POR_AVO, 0, RoundingMode.HALF_UP)).append("/12 avos");
			} else {
				// stripTrailingZeros plus toPlainString prints 30.00 as "30" rather than "30.00"
				// or "3E+1".
				descricao.append(dias.stripTrailingZeros().toPlainString()).append(" dias");
			}
			// If either acquisition date is missing, the entry shows only its days or avos, with
			// no parentheses.
			if (ferias.getDtInicioPerAquisitivo() != null && ferias.getDtFinalPerAquisitivo() != null) {
				descricao.append(" (").append(TreatDate.formatar(ferias.getDtInicioPerAquisitivo())).append(" a ")
						.append(TreatDate.formatar(ferias.getDtFinalPerAquisitivo())).append(")");
			}
		}
		// With no matching férias the text is empty, so the trace reads "Período: " and the
		// reference is set to an empty string.
		String texto = descricao.toString();
		rc.append("Período: " + texto);
		setReferencia(texto);
		return texto;
	}
}
