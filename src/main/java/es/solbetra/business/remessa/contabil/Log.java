package es.solbetra.business.remessa.contabil;

import es.solbetra.business.util.TagHtmlUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Error messages gathered while the accounting remittance is generated, shown together at the end.
 */
public class Log {

	private List<String> mensagensErro = new ArrayList<String>();

	public boolean contemErro() {
		return !mensagensErro.isEmpty();
	}

	public void appendMsgErro(String mensagem) {
		mensagensErro.add(mensagem);
	}

	@Override
	public String toString() {
		// Messages are joined by an HTML line break so they show one per line on the page. With no
		// errors this returns an empty string.
		return String.join(String.valueOf(TagHtmlUtil.getQUEBRA_LINHA_HTML()), mensagensErro);
	}
}
