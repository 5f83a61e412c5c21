package es.solbetra;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Each test works in an entity of its own, new in the database, so the rows it writes never meet
 * another test's or an earlier run's: every query of the program is scoped to the session's entity.
 */
public final class SessaoDeTeste {

	private SessaoDeTeste() {
	}

	/** Points the settings at a new entity code (also for calls through the start) and returns it. */
	public static synchronized int usarEntidadeNova() {
		try (Conexao conexao = new Conexao()) {
			Number maior = (Number) conexao.getEntityManager().createQuery("SELECT MAX(e.codEntidade) FROM EntidadeModel e").getSingleResult();
			// An empty table gives code 1. A highest code of 41 gives 42.
			int codigo = (maior == null ? 0 : maior.intValue()) + 1;
			System.setProperty("srh.entidade.codigo", String.valueOf(codigo));
			System.setProperty("srh.entidade.nome", "Entidade de teste " + codigo);
			// The reports folder comes from the test classpath when present. Otherwise the
			// configured one stays.
			java.net.URL relatorios = SessaoDeTeste.class.getResource("/reports/");
			if (relatorios != null) {
				System.setProperty("srh.pasta.reports", relatorios.getPath());
			}
			// The start runs once with the new properties before the code is returned. `nova` then
			// calls it again for the session it hands out.
			Inicio.criarSessao();
			return codigo;
		}
	}

	/** A session, as the start builds it, on a new entity. */
	public static AuxSessionModel nova() {
		usarEntidadeNova();
		return Inicio.criarSessao();
	}

	/** The texts of the messages of a form the start printed back. */
	public static List<String> mensagens(JsonObject formulario) {
		List<String> textos = new ArrayList<String>();
		// The form must carry esMensagens.mensagens. Without it, this line throws a
		// NullPointerException.
		for (JsonElement mensagem : formulario.getAsJsonObject("esMensagens").getAsJsonArray("mensagens")) {
			textos.add(mensagem.getAsJsonObject().get("mensagem").getAsString());
		}
		return textos;
	}
}
