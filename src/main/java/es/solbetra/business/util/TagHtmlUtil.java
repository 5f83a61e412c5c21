/*
 * Holds the HTML line-break and non-breaking-space fragments that user messages are built from,
 * both as constants and as static getters that return those same constants.
 */
package es.solbetra.business.util;

/** Fragmentos HTML usados na montagem de mensagens exibidas ao usuário. */
public class TagHtmlUtil {
	public static final String QUEBRA_LINHA_HTML = "<br>";
	public static final String QUEBRA_2LINHAS_HTML = "<br><br>";
	public static final String ESPACOS2_HTML = "&nbsp;&nbsp;";
	/**
	 * One line break followed by two non-breaking spaces, so the next text starts indented on a
	 * new line.
	 */
	public static final String QUEBRA_LINHA_COM_2_ESPACOSHTML = QUEBRA_LINHA_HTML + ESPACOS2_HTML;

	public static String getQUEBRA_LINHA_COM_2_ESPACOSHTML() {
		return QUEBRA_LINHA_COM_2_ESPACOSHTML;
	}

	public static String getQUEBRA_LINHA_HTML() {
		return QUEBRA_LINHA_HTML;
	}

	public static String get2ESPACOS_HTML() {
		return ESPACOS2_HTML;
	}

	public static String getQUEBRA_2LINHAS_HTML() {
		return QUEBRA_2LINHAS_HTML;
	}
}
