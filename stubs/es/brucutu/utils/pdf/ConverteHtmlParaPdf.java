package es.brucutu.utils.pdf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.util.List;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.html.simpleparser.StyleSheet;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Stand-in for outside code (es.brucutu.utils.pdf): turns the simple HTML of the processing logs
 * (paragraphs, line breaks, bold, tables) into an A4 PDF with OpenPDF's HTML parser.
 */
public class ConverteHtmlParaPdf {

	/** The HTML text (accented letters as they are) as PDF bytes. */
	public byte[] converteParaByteArrayUTF8(String texto) {
		return converter(texto);
	}

	/** The HTML text as PDF bytes. */
	public byte[] converteParaByteArray(String texto) {
		return converter(texto);
	}

	private byte[] converter(String html) {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		Document documento = new Document(PageSize.A4, 30, 30, 30, 30);
		try {
			PdfWriter.getInstance(documento, saida);
			documento.open();
			List<Element> elementos = HTMLWorker.parseToList(new StringReader(html == null ? "" : html), new StyleSheet());
			for (Element elemento : elementos) {
				documento.add(elemento);
			}
			if (elementos.isEmpty()) {
				documento.add(new Paragraph(" "));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			documento.close();
		}
		return saida.toByteArray();
	}
}
