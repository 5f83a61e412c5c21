package es.solbetra.business.util;

public class TagHtmlUtil {
	public static Object getQUEBRA_LINHA_COM_2_ESPACOSHTML() {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object getQUEBRA_LINHA_HTML() {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object get2ESPACOS_HTML() {
		throw new UnsupportedOperationException("GAP");
	}

	public static Object getQUEBRA_2LINHAS_HTML() {
		throw new UnsupportedOperationException("GAP");
	}
}
