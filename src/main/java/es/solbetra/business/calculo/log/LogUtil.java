package es.solbetra.business.calculo.log;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.types.TpCalculoType;

/**
 * Mensagens do log do cálculo.
 */
public class LogUtil {

	private LogUtil() {
	}

	/**
	 * Mensagem de erro de uma execução, com o tipo de cálculo em que ocorreu.
	 */
	public static String montarMsgErroCalculo(TpCalculoType tpCalculo, ExceptionBusiness e) {
		StringBuilder msg = new StringBuilder("Erro no cálculo");
		if (tpCalculo != null) {
			msg.append(" (").append(tpCalculo.name()).append(")");
		}
		// E.g. tpCalculo MENSAL and message "x" give "Erro no cálculo (MENSAL): x"; with no type
		// the parentheses are left out.
		msg.append(": ").append(e == null || e.getMessage() == null ? "erro não identificado" : e.getMessage());
		return msg.toString();
	}
}
