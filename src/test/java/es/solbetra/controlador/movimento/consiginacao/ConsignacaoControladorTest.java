/*
 * Takes ConsignacaoControlador through a bank-file import and the later maintenance of its result.
 * The steps are: load the new-import screen, validate and import a semicolon-separated file, read
 * the task log, list the stored consignação and filter by its file, then open the edit screen and
 * change the non-discount reason. Some calls go through Inicio.executar with JSON text, as the
 * front end would, and others call the controller directly. Each database check opens its own
 * Conexao, after the controller has committed.
 */
package es.solbetra.controlador.movimento.consiginacao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.model.sgpm.model.BancoModel;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class ConsignacaoControladorTest {

	/**
	 * Inicio.executar is routed by this fully qualified class name.
	 */
	private static final String CONTROLADOR = ConsignacaoControlador.class.getName();

	/**
	 * Each argument is JSON text, and "null" stands for a missing argument; the string result is
	 * parsed as a JSON object.
	 */
	private static JsonObject executar(String metodo, String... argumentos) throws Exception {
		return JsonParser.parseString(Inicio.executar(CONTROLADOR, metodo, argumentos)).getAsJsonObject();
	}

	@Test
	void importaArquivoDoBancoListaEAlteraMotivo() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// The bank code follows the session's entity, so entity 12 gives bank 9012.
		int codBanco = 9000 + sessao.getCodEntidade();
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(BancoModel.class, "codBanco", codBanco, "nome", "Banco Teste", "razaoSocial", "Banco Teste S.A."));
			conexao.commitTransaction();
		}
		JsonObject tela = executar("carregarTelaNovoImportacao", "null");
		assertEquals(folha.competencia.getNrAnoCompetencia(), tela.get("anoCompetencia").getAsInt());
		// No calculation has been run yet for the competence loaded by the screen.
		assertFalse(tela.get("possuiCalculoExecutado").getAsBoolean());

		byte[] conteudo = ("MATRICULA;SEQUENCIAL;DESCRICAO;VALOR\n" + DadosDeTeste.MATRICULA + ";7;Empréstimo pessoal;350,75\n999;8;Outro;10\n").getBytes(StandardCharsets.UTF_8);
		// Lenient Gson syntax with unquoted keys; Gson writes the byte array as a JSON array of
		// numbers, which is read back into conteudoArquivo.
		String formulario = "{tpBancoConsignacao:" + codBanco + ", anoCompetencia:" + tela.get("anoCompetencia") + ", mesCompetencia:" + tela.get("mesCompetencia")
				+ ", arquivo:{nomeArquivo:'consignacoes.txt', conteudoArquivo:" + new Gson().toJson(conteudo) + "}}";
		FormularioConsignacaoBanco importacao = new ConsignacaoControlador(sessao).validarImportar(new Gson().fromJson(formulario, FormularioConsignacaoBanco.class), false);
		// Validation must return no messages before the import is started.
		assertEquals(List.of(), importacao.getEsMensagens().getMensagens());
		new ConsignacaoControlador(sessao).importarConsignacoes(importacao);
		try (Conexao conexao = new Conexao(sessao)) {
			// getSingleResult fails unless exactly one task exists for the entity, so the import
			// must have created just one.
			WebTarefaModel tarefa = conexao.getEntityManager().createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", WebTarefaModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			assertNull(tarefa.getDsErro());
			String log = new String(tarefa.getArquivo(), StandardCharsets.UTF_8);
			assertEquals(true, log.contains("Consignações gravadas: 1") && log.contains("Linha 3 - matrícula não encontrada"), log);
		}

		JsonObject consignacao = executar("listar", "null", "null").getAsJsonObject("consignacoes").getAsJsonArray("registros").get(0).getAsJsonObject();
		assertEquals(DadosDeTeste.MATRICULA, consignacao.get("matricula").getAsInt());
		assertEquals("Empréstimo pessoal", consignacao.get("descricao").getAsString());
		// The comma-decimal 350,75 from the file comes back as 350.75.
		assertEquals("350.75", consignacao.get("valor").getAsString());
		assertEquals("Banco Teste S.A.", consignacao.get("razaoSocial").getAsString());
		Integer idArquivo;
		try (Conexao conexao = new Conexao(sessao)) {
			idArquivo = conexao.buscar(SrhConsignacaoBancoModel.class, consignacao.get("idConsignacao").getAsInt()).getArquivo().getIdArquivoMovimento();
		}
		// Filtering by the imported file's id must give a total of 1, because the rejected line
		// stored nothing.
		assertEquals(1, executar("listar", "{idArquivoMovimento:" + idArquivo + "}", "null").getAsJsonObject("consignacoes").get("quantidadeTotal").getAsInt());

		JsonObject edicao = executar("carregarTelaEditarConsignacao", "{idConsignacao:" + consignacao.get("idConsignacao") + "}");
		assertEquals("Maria Aparecida Souza", edicao.get("nomePessoaPublica").getAsString());
		assertEquals(7, edicao.get("sequencial").getAsInt());
		JsonObject alterado = executar("alterarConsignacao", "{idConsignacao:" + consignacao.get("idConsignacao") + ", tpMotivoNaoDesconto:2}");
		assertEquals("Registro alterado com sucesso.", alterado.getAsJsonObject("esMensagens").getAsJsonArray("mensagens").get(0).getAsJsonObject().get("mensagem").getAsString());
		try (Conexao conexao = new Conexao(sessao)) {
			// The new reason 2 must be persisted, not just echoed in the response.
			assertEquals(2, conexao.buscar(SrhConsignacaoBancoModel.class, consignacao.get("idConsignacao").getAsInt()).getMotivoNaoDesc());
		}
	}
}
