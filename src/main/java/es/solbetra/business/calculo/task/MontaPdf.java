package es.solbetra.business.calculo.task;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.pdf.ConverteHtmlParaPdf;

/**
 * Converte o log (HTML) de uma execução em PDF.
 */
public class MontaPdf {

	/**
	 * The file content is the byte array from converteParaByteArrayUTF8, stored under nomeArquivo.
	 */
	public Arquivo montar(String nomeArquivo, String html) {
		return new Arquivo(nomeArquivo, new ConverteHtmlParaPdf().converteParaByteArrayUTF8(html));
	}
}
