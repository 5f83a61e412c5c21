package es.brucutu.utils.pdf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

/**
 * Stand-in for outside code (es.brucutu.utils.pdf): joins PDF documents, one after the other, into
 * one PDF with OpenPDF (the library that comes with jasperreports).
 */
public class ConcatenaPdfs {

	public byte[] concatenarPdfs(List<byte[]> pdfs) {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		Document documento = new Document();
		try {
			PdfCopy copia = new PdfCopy(documento, saida);
			documento.open();
			for (byte[] pdf : pdfs) {
				if (pdf == null || pdf.length == 0) {
					continue;
				}
				PdfReader leitor = new PdfReader(pdf);
				for (int pagina = 1; pagina <= leitor.getNumberOfPages(); pagina++) {
					copia.addPage(copia.getImportedPage(leitor, pagina));
				}
				copia.freeReader(leitor);
				leitor.close();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} finally {
			if (documento.isOpen()) {
				documento.close();
			}
		}
		return saida.toByteArray();
	}
}
