package es.solbetra.business.calculo.log;

import java.util.ArrayList;
import java.util.List;

/**
 * Mensagens de erro juntadas durante a execução do cálculo, mostradas ao usuário ao final.
 */
public class LogUsuario {

	private List<String> msgsErro = new ArrayList<String>();

	public boolean contemErro() {
		return !msgsErro.isEmpty();
	}

	/**
	 * As mensagens, uma por linha, na ordem em que foram registradas.
	 */
	public String getLogAsString() {
		return String.join("\n", msgsErro);
	}

	public void appendMsgErro(String msg) {
		// Null and blank messages are dropped, so contemErro becomes true only after a message
		// with text is added.
		if (msg != null && !msg.trim().isEmpty()) {
			msgsErro.add(msg);
		}
	}
}
