package es.solbetra;

import static org.junit.jupiter.api.Assertions.assertNull;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * What the reports give back, read for the tests: the text of a PDF, the entries of a zip, the
 * last task the task manager recorded for the session's entity.
 */
public final class RelatoriosDeTeste {

	private RelatoriosDeTeste() {
	}

	/** The text of every page of the PDF, page after page. */
	public static String textoPdf(byte[] pdf) {
		try {
			// Text is read page by page, with a newline after each page, so the last word of one
			// page never joins the first word of the next.
			PdfReader leitor = new PdfReader(pdf);
			StringBuilder texto = new StringBuilder();
			PdfTextExtractor extrator = new PdfTextExtractor(leitor);
			// PdfReader numbers pages from 1 up to and including the page count.
			for (int pagina = 1; pagina <= leitor.getNumberOfPages(); pagina++) {
				texto.append(extrator.getTextFromPage(pagina)).append('\n');
			}
			leitor.close();
			return texto.toString();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * The number of pages of the PDF.
	 */
	public static int paginasPdf(byte[] pdf) {
		try {
			PdfReader leitor = new PdfReader(pdf);
			int paginas = leitor.getNumberOfPages();
			leitor.close();
			return paginas;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The entries of the zip by name, in their order. */
	public static Map<String, byte[]> entradasZip(byte[] zip) {
		Map<String, byte[]> entradas = new LinkedHashMap<String, byte[]>();
		try (ZipInputStream entrada = new ZipInputStream(new ByteArrayInputStream(zip))) {
			// Each getNextEntry moves to the next entry, and transferTo then reads only that
			// entry's data. A repeated name replaces the earlier bytes but keeps the first
			// position.
			for (ZipEntry item = entrada.getNextEntry(); item != null; item = entrada.getNextEntry()) {
				ByteArrayOutputStream conteudo = new ByteArrayOutputStream();
				entrada.transferTo(conteudo);
				entradas.put(item.getName(), conteudo.toByteArray());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return entradas;
	}

	/** The last task the task manager recorded for the session's entity (its file, or its error); null when there is none. */
	public static WebTarefaModel ultimaTarefa(AuxSessionModel sessao) {
		try (Conexao conexao = new Conexao(sessao)) {
			List<WebTarefaModel> tarefas = conexao.getEntityManager().createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade"
					+ " ORDER BY t.idTarefa DESC", WebTarefaModel.class).setParameter("entidade", sessao.getCodEntidade()).setMaxResults(1).getResultList();
			return tarefas.isEmpty() ? null : tarefas.get(0);
		}
	}

	/** The file of the last task, as text; the task must have ended without error. */
	public static String arquivoDaUltimaTarefa(AuxSessionModel sessao, Charset charset) {
		WebTarefaModel tarefa = ultimaTarefa(sessao);
		// With no task at all, `tarefa` is null and this line throws a NullPointerException rather
		// than failing the assertion.
		assertNull(tarefa.getDsErro(), "A tarefa terminou com erro");
		return new String(tarefa.getArquivo(), charset);
	}
}
