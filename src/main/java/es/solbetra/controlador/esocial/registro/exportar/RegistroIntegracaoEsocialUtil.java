package es.solbetra.controlador.esocial.registro.exportar;

/**
 * The return messages of the transmission come as HTML: tags become line breaks or vanish and
 * entities become their characters.
 */
public class RegistroIntegracaoEsocialUtil {
	
	/**
	 * limite greater than zero cuts the text to that many characters; zero keeps it whole. A null
	 * text gives an empty one.
	 */
	public static String tratarCaracterHtml(String texto, int limite) {
		if (texto == null) {
			return "";
		}
		// Tags are removed before entities are decoded, so an encoded "&lt;b&gt;" stays as the
		// literal text "<b>". "&amp;" is decoded last, so "&amp;lt;" yields "&lt;" and not "<".
		String tratado = texto
				.replaceAll("(?i)<br\\s*/?>", "\n")
				.replaceAll("(?i)</p>|</div>|</li>|</tr>", "\n")
				.replaceAll("<[^>]+>", "")
				.replace("&nbsp;", " ")
				.replace("&lt;", "<")
				.replace("&gt;", ">")
				.replace("&quot;", "\"")
				.replace("&#39;", "'")
				.replace("&aacute;", "á").replace("&Aacute;", "Á")
				.replace("&eacute;", "é").replace("&Eacute;", "É")
				.replace("&iacute;", "í").replace("&Iacute;", "Í")
				.replace("&oacute;", "ó").replace("&Oacute;", "Ó")
				.replace("&uacute;", "ú").replace("&Uacute;", "Ú")
				.replace("&atilde;", "ã").replace("&Atilde;", "Ã")
				.replace("&otilde;", "õ").replace("&Otilde;", "Õ")
				.replace("&acirc;", "â").replace("&ecirc;", "ê").replace("&ocirc;", "ô")
				.replace("&ccedil;", "ç").replace("&Ccedil;", "Ç")
				.replace("&amp;", "&")
				.trim();
		// The cut comes after the trim. Limite 3 on "abcdef" gives "abc".
		if (limite > 0 && tratado.length() > limite) {
			return tratado.substring(0, limite);
		}
		return tratado;
	}
}
