package es.solbetra.controlador.exportacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** What the tests of the export jobs read back: the task the job ran, its file, its messages. */
public final class ExportacaoDeTeste {

	private ExportacaoDeTeste() {
	}

	/** The last task of the session's entity (its file, or its error). */
	public static WebTarefaModel ultimaTarefa(AuxSessionModel sessao) {
		try (Conexao conexao = new Conexao(sessao)) {
			List<WebTarefaModel> tarefas = conexao.getEntityManager()
					.createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade ORDER BY t.idTarefa DESC", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).setMaxResults(1).getResultList();
			return tarefas.isEmpty() ? null : tarefas.get(0);
		}
	}

	/** The file of the last task, as ISO-8859-1 text. */
	public static String arquivoDaUltimaTarefa(AuxSessionModel sessao) {
		WebTarefaModel tarefa = ultimaTarefa(sessao);
		if (tarefa.getDsErro() != null) {
			throw new AssertionError("A tarefa terminou com erro: " + tarefa.getDsErro());
		}
		return new String(tarefa.getArquivo(), StandardCharsets.ISO_8859_1);
	}

	/** The entries of a zip, by name, as ISO-8859-1 text. */
	public static Map<String, String> descompactar(byte[] zip) {
		Map<String, String> arquivos = new TreeMap<String, String>();
		try (ZipInputStream entrada = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry item = entrada.getNextEntry(); item != null; item = entrada.getNextEntry()) {
				arquivos.put(item.getName(), new String(entrada.readAllBytes(), StandardCharsets.ISO_8859_1));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return arquivos;
	}

	public static List<String> textos(EsMensagens mensagens) {
		return mensagens == null ? List.of() : mensagens.getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	/** Moves the folha's matrícula to the previdência própria (RPPS) seeded with it. */
	public static void previdenciaPropria(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.campo(conexao.buscar(SrhServidorModel.class, folha.idServidor), "previdencia", conexao.buscar(SrhPrevidenciaModel.class, folha.idPrevidenciaRpps));
			conexao.commitTransaction();
		}
	}
}
