/*
 * Renders the same rows as a landscape A4 PDF table in memory. The rows are built first, then a
 * document bound to a byte stream receives a title, a blank line and a table with one column per
 * header. The document is closed in finally, which completes the stream before its bytes are
 * returned in an Arquivo.
 */
package es.solbetra.controlador.relatorio.beneficiariopensaoalimenticia;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Relatório de beneficiários de pensão alimentícia da competência em PDF (paisagem), com as mesmas
 * colunas do CSV.
 */
public class BeneficiarioPensaoAlimenticiaArquivoPDF {
	private AuxSessionModel auxSession;

	public BeneficiarioPensaoAlimenticiaArquivoPDF(AuxSessionModel auxSessionModel) {
		this.auxSession = auxSessionModel;
	}

	public Arquivo gerarArquivo(BeneficiarioPensaoAlimenticiaFiltroModelView beneficiarioPensaoAlimenticiaFiltroModelView) {
		// Rows come first, so an InconsistenciasException for an empty result is thrown before any
		// PDF work starts.
		List<String[]> linhas = BeneficiarioPensaoAlimenticiaLinhas.montar(auxSession, beneficiarioPensaoAlimenticiaFiltroModelView);
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		Document documento = new Document(PageSize.A4.rotate(), 20, 20, 20, 20);
		try {
			// The writer must be attached before open so the content goes into saida.
			PdfWriter.getInstance(documento, saida);
			documento.open();
			Font titulo = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 11);
			Font cabecalho = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 7);
			Font texto = FontFactory.getFont(FontFactory.HELVETICA, 7);
			documento.add(new Paragraph("Beneficiários de Pensão Alimentícia - " + beneficiarioPensaoAlimenticiaFiltroModelView.getCompetencia().porExtenso(), titulo));
			documento.add(new Paragraph(" "));
			PdfPTable tabela = new PdfPTable(BeneficiarioPensaoAlimenticiaLinhas.CABECALHO.length);
			tabela.setWidthPercentage(100);
			// The header row repeats at the top of each page the table spans.
			tabela.setHeaderRows(1);
			for (String coluna : BeneficiarioPensaoAlimenticiaLinhas.CABECALHO) {
				tabela.addCell(new PdfPCell(new Phrase(coluna, cabecalho)));
			}
			for (String[] linha : linhas) {
				for (int i = 0; i < linha.length; i++) {
					PdfPCell celula = new PdfPCell(new Phrase(linha[i] == null ? "" : linha[i], texto));
					// Only the last column, the value, is right-aligned.
					if (i == linha.length - 1) {
						celula.setHorizontalAlignment(Element.ALIGN_RIGHT);
					}
					tabela.addCell(celula);
				}
			}
			documento.add(tabela);
		} catch (DocumentException e) {
			// Layout errors surface as ExceptionBusiness carrying the library message.
			throw new ExceptionBusiness("Não foi possível gerar o PDF: " + e.getMessage(), e);
		} finally {
			// Closing here also runs on failure; the check skips a document that never opened.
			if (documento.isOpen()) {
				documento.close();
			}
		}
		return new Arquivo("Beneficiarios_Pensao_Alimenticia_" + TreatDate.getDate(TreatDate.getAgoraCalendar(), "dd_MM_yyyy") + ".pdf", saida.toByteArray());
	}
}
