package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

public class CoparticipacaoPlanoSaudeImportarUtil {

	/**
	 * Only the digits of the text (a CPF typed with or without its mask); empty for null.
	 */
	public String somenteNumeros(String texto) {
		// Everything but the digits is removed, e.g. "12.34-5" gives "12345".
		return texto == null ? "" : texto.replaceAll("\\D", "");
	}
}
