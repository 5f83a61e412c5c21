/*
 * Tests the batch vacation deletion controller by calling it by class name through
 * Inicio.executar. One batch is seeded in the month before the current competência and one in the
 * current competência, all inside a single transaction. The test then checks the screen listing,
 * the semicolon detail file and the messages each deletion returns. contar counts rows per entity
 * before and after deletion, which shows what excluirLote removed. The recorded vacation
 * calculation comes last because it changes the message returned for the same older batch.
 */
package es.solbetra.controlador.cadastro.ferias.lote.exclusao;

import static es.solbetra.DadosDeTeste.inserir;
import static es.solbetra.DadosDeTeste.novo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.Inicio;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasLoteModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** A batch of vacations of the current competência (Maria and João) and one of the month before, deleted through the start. */
class FeriasExcluirLoteControladorTest {

	/**
	 * Every vacation row and the expected detail file use this date, so the CSV check formats the
	 * very value that was stored.
	 */
	private static final Date LANCAMENTO = Date.valueOf("2025-01-10");

	/**
	 * Each extra argument goes to Inicio.executar as its own JSON text, and the raw string result
	 * is returned, so callers can parse it as JSON or treat it as a file path.
	 */
	private static String chamar(String metodo, String... json) throws Exception {
		return Inicio.executar(FeriasExcluirLoteControlador.class.getName(), metodo, json);
	}

	/**
	 * The id is sent as JSON text, so a null id becomes the literal null. Only the mensagem text
	 * of each entry in mensagens is kept, so an empty list means the call returned no message.
	 */
	private static List<String> excluir(Integer idLote) throws Exception {
		List<String> textos = new ArrayList<String>();
		for (JsonElement mensagem : JsonParser.parseString(chamar("excluirLote", String.valueOf(idLote))).getAsJsonObject().getAsJsonArray("mensagens")) {
			textos.add(mensagem.getAsJsonObject().get("mensagem").getAsString());
		}
		return textos;
	}

	/**
	 * The caller must hold an open transaction. For each servidor this inserts one vacation with
	 * the 2024 acquisition period and one 30-day period of rest, 01/02 to 02/03/2025. For example,
	 * two servidores give 1 lote, 2 férias and 2 períodos.
	 */
	private static Integer lote(Conexao conexao, SrhCompetenciaModel competencia, Integer... servidores) {
		SrhFeriasLoteModel lote = inserir(conexao, novo(SrhFeriasLoteModel.class, "competencia", competencia));
		for (Integer servidor : servidores) {
			SrhFeriasModel ferias = inserir(conexao, novo(SrhFeriasModel.class, "pessoaPublica", conexao.buscar(SrhPessoaPublicaModel.class, servidor), "feriasLote", lote,
					"dtInicioPerAquisitivo", Date.valueOf("2024-01-01"), "dtFinalPerAquisitivo", Date.valueOf("2024-12-31"), "dtLancamento", LANCAMENTO, "competenciaCalculo",
					competencia));
			inserir(conexao, novo(SrhPeriodoFeriasModel.class, "ferias", ferias, "dtInicio", Date.valueOf("2025-02-01"), "dtFim", Date.valueOf("2025-03-02"), "diasPeriodo", 30));
		}
		return lote.getIdFeriasLote();
	}

	/** Rows of the entity: lotes, férias and períodos de gozo. */
	private static List<Long> contar(AuxSessionModel sessao) {
		List<Long> quantidades = new ArrayList<Long>();
		try (Conexao conexao = new Conexao(sessao)) {
			// Each fragment is completed with ".entidade.codEntidade = :c", so all three counts
			// are limited to the session's entity and come back in the order lotes, férias,
			// períodos.
			for (String jpql : new String[] { "SrhFeriasLoteModel l WHERE l.competencia", "SrhFeriasModel f WHERE f.pessoaPublica",
					"SrhPeriodoFeriasModel p WHERE p.ferias.pessoaPublica" }) {
				quantidades.add(conexao.getEntityManager().createQuery("SELECT COUNT(*) FROM " + jpql + ".entidade.codEntidade = :c", Long.class)
						.setParameter("c", sessao.getCodEntidade()).getSingleResult());
			}
		}
		return quantidades;
	}

	@Test
	void listaDetalhaEExcluiOLoteDaCompetenciaAtual() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 2001, "João Pereira Lima", "11144477735", Date.valueOf("2015-02-01"));
		Integer atual;
		Integer anterior;
		try (Conexao conexao = new Conexao(sessao)) {
			// criarCompetenciaFutura is called with the previous month's number and year, so there
			// is a competência row for the older batch to point to.
			SrhCompetenciaModel mesAnterior = folha.competencia.getCompetenciaAnterior();
			conexao.beginTransaction();
			SrhCompetenciaModel competenciaAnterior = new CompetenciaBO(new DaoBase(conexao, sessao)).criarCompetenciaFutura(mesAnterior.getNrMesCompetencia(),
					mesAnterior.getNrAnoCompetencia());
			anterior = lote(conexao, competenciaAnterior, folha.idServidor);
			atual = lote(conexao, conexao.buscar(SrhCompetenciaModel.class, folha.competencia.getIdCompetencia()), joao, folha.idServidor);
			conexao.commitTransaction();
		}

		// The older batch holds Maria and the current one holds João and Maria, which gives 2
		// lotes, 3 férias and 3 períodos.
		assertEquals(List.of(2L, 3L, 3L), contar(sessao));
		// The three arguments are the JSON texts null, 1 and 10. The response must contain the
		// current month and a paginacao object.
		JsonObject tela = JsonParser.parseString(chamar("carregarTela", "null", "1", "10")).getAsJsonObject();
		assertEquals(folha.competencia.getNrMesCompetencia(), tela.get("mes").getAsInt());
		JsonObject paginacao = tela.getAsJsonObject("paginacao");
		// Only the batch of the current competência is counted, and the previous month's batch is
		// not listed.
		assertEquals(1, paginacao.get("quantidadeTotal").getAsInt());
		assertEquals(atual, paginacao.getAsJsonArray("registros").get(0).getAsJsonObject().get("idFeriasLote").getAsInt());
		assertEquals(2, paginacao.getAsJsonArray("registros").get(0).getAsJsonObject().get("quantidadeFerias").getAsInt());

		String data = TreatDate.formatar(LANCAMENTO);
		// The call returns a file path. Each field in the file ends with a semicolon and each row
		// ends with CRLF, with the header first and then one row per vacation of the batch.
		assertEquals("Matrícula;Nome;Pessoa Pública;Data Lançamento;\r\n1001;Maria Aparecida Souza;Efetivo;" + data + ";\r\n2001;João Pereira Lima;Efetivo;" + data
				+ ";\r\n", Files.readString(Path.of(chamar("downloadDetalhamento", String.valueOf(atual))), StandardCharsets.UTF_8));

		// With no id there is nothing to look up, so only the not-found message is returned.
		assertEquals(List.of("Não encontrado Lote para excluasão."), excluir(null));
		// The older batch is refused by the competência rule and stays in place, as the later
		// count shows.
		assertEquals(List.of("Exclusão em massa pode ser feita somente na competencia atual."), excluir(anterior));
		assertEquals(List.of(), excluir(atual));
		// Deleting the current batch removed its lote, its two férias and their two períodos,
		// which leaves 1, 1, 1.
		assertEquals(List.of(1L, 1L, 1L), contar(sessao));
		// Once the batch is gone, the detail call answers with JSON null instead of a path.
		assertEquals("null", chamar("downloadDetalhamento", String.valueOf(atual)));

		// A vacation calculation of the current competência blocks every batch.
		DadosDeTeste.calculoExecutado(sessao, folha, TpCalculoType.FERIAS);
		// For the same older batch, the calculation message now takes the place of the competência
		// message.
		assertEquals(List.of("Não é permitido excluir ferias em massa com calculo executado."), excluir(anterior));
	}
}
