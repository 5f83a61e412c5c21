package es.solbetra.business.remessa.contabil.geracaoremessa.util;

import es.solbetra.types.ferias.TpOpcaoPagamentoFeriasType;

/**
 * Advance vacations paid per enjoyment period: their calculation is accounted in the competencia
 * where the enjoyment begins.
 */
public class FeriasComGozoEmCompetenciaPosterior {
	/**
	 * A single payment option marks these vacations; it is not a list of options.
	 */
	public static final TpOpcaoPagamentoFeriasType OPCAO_PAGAMENTO = TpOpcaoPagamentoFeriasType.PERIODO_GOZO;
}
