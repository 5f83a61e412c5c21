/*
 * Runs the health plan co-participation launch controller end to end: a launch is saved through
 * gravar, a second identical save is refused, and the launches are read back through the front
 * dispatcher's paged JSON listing. The same launch is then exported to CSV, deleted, and the CSV,
 * with one extra bad line, is imported to recreate it. Finally an edit carrying the launch's ids
 * is accepted as an update. The steps share one session and competence, so each step depends on
 * the rows left by the one before.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.Inicio;
import es.brucutu.front.mensagem.Mensagem;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.movimentoverbacoparticipacao.importar.FormularioCoparticipacaoPlanoSaudeImportacao;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeModel;
import es.solbetra.model.planosaude.SrhPlanoSaudeVerbaCoparticipacaoModel;
import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

class MovimentoVerbaCoparticipacaoControladorTest {

	/**
	 * Flattens a view's messages into their texts so assertions compare ordered string lists.
	 */
	private static List<String> textos(MovimentoVerbaCoparticipacaoModelView view) {
		return view.getEsMensagens().getMensagens().stream().map(Mensagem::getMensagem).collect(Collectors.toList());
	}

	/**
	 * Calls the controller by class name through Inicio.executar with the same fixed arguments
	 * every time, and walks the answer down to paginacao.registros.
	 */
	private static JsonArray listar() throws Exception {
		return JsonParser.parseString(Inicio.executar(MovimentoVerbaCoparticipacaoControlador.class.getName(), "listar", "null", "1", "10", "false")).getAsJsonObject()
				.getAsJsonObject("paginacao").getAsJsonArray("registros");
	}

	@Test
	void lancaExportaCsvExcluiEReimporta() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		SrhPlanoSaudeModel plano;
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The discount item is linked to the plan for the holder, which is why the listing
			// later shows tipoPessoa TITULAR.
			SrhVerbaModel verba = DadosDeTeste.verba(conexao, sessao, 3101, "Coparticipação plano de saúde", TpCalculoType.MENSAL, TpVerbaType.DESCONTO, "VlLancado()");
			plano = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPlanoSaudeModel.class, "entidade", sessao.getEntidade(), "descricao", "Plano Saúde Total"));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPlanoSaudeVerbaCoparticipacaoModel.class, "planoSaude", plano, "verba", verba, "tipoPessoa",
					TipoPessoaVerbaPlanoSaudeType.TITULAR));
			conexao.commitTransaction();
		}
		MovimentoVerbaCoparticipacaoControlador controlador = new MovimentoVerbaCoparticipacaoControlador(sessao);
		MovimentoVerbaCoparticipacaoModelView tela = controlador.carregarTela(null);
		// Gson parses this lenient JSON with unquoted keys and single quotes; month and year come
		// from the screen, so the launch falls in the competence the screen opens on.
		String lancamento = "{nrMes:" + tela.getNrMes() + ", nrAno:" + tela.getNrAno() + ", matricula:" + DadosDeTeste.MATRICULA + ", idPessoaPublica:" + folha.idServidor
				+ ", idPlanoSaude:" + plano.getIdPlanoSaude() + ", tpCalculo:'MENSAL', codPessoaCoparticipacao:" + folha.codPessoa + ", valor:45.90}";
		assertEquals(List.of("Registro incluído com sucesso."), textos(controlador.gravar(new Gson().fromJson(lancamento, MovimentoVerbaCoparticipacaoModelView.class))));
		// Saving the same JSON again hits the duplicate rule for the competence, and only one
		// launch stays listed.
		assertTrue(textos(controlador.gravar(new Gson().fromJson(lancamento, MovimentoVerbaCoparticipacaoModelView.class))).get(0).startsWith("Lançamento de Coparticipação já cadastrado"));

		JsonArray lista = listar();
		assertEquals(1, lista.size());
		assertEquals("TITULAR", lista.get(0).getAsJsonObject().get("tipoPessoa").getAsString());
		assertEquals("45.90", lista.get(0).getAsJsonObject().get("valor").getAsString());

		String csv;
		String cpf;
		// The CPF is read here only to build the expected CSV line.
		try (Conexao conexao = new Conexao(sessao)) {
			cpf = conexao.buscar(SrhPessoaFisicaModel.class, folha.codPessoa).getCpf();
			FormularioMovimentoVerbaCoparticipacaoListagem filtro = new FormularioMovimentoVerbaCoparticipacaoListagem();
			filtro.setNrMes(tela.getNrMes());
			filtro.setNrAno(tela.getNrAno());
			csv = new String(controlador.gerarCsv(conexao, filtro).getConteudoArquivo(), StandardCharsets.UTF_8);
		}
		assertEquals(tela.getNrMes() + ";" + tela.getNrAno() + ";MENSAL;" + DadosDeTeste.MATRICULA + ";" + cpf + ";" + plano.getIdPlanoSaude() + ";45,90;Maria Aparecida Souza",
				csv.split("\r\n")[1]);

		// Deletion needs only the launch id taken from the listing.
		controlador.deletar(new Gson().fromJson("{idMovimentoCoparticipacao:" + lista.get(0).getAsJsonObject().get("idMovimentoCoparticipacao") + "}",
				MovimentoVerbaCoparticipacaoModelView.class));
		assertEquals(0, listar().size());

		// The CSV is the import layout: importing it back launches the same co-participation.
		String arquivo = csv + tela.getNrMes() + ";" + tela.getNrAno() + ";MENSAL;9999;11111111111;" + plano.getIdPlanoSaude() + ";10,00;Ninguém\r\n";
		// Gson writes the byte array as a JSON array of numbers, which it reads back into the
		// form's byte content.
		FormularioCoparticipacaoPlanoSaudeImportacao importacao = new Gson().fromJson("{arquivo:{nomeArquivo:'copart.csv', conteudoArquivo:"
				+ new Gson().toJson(arquivo.getBytes(StandardCharsets.UTF_8)) + "}}", FormularioCoparticipacaoPlanoSaudeImportacao.class);
		try (Conexao conexao = new Conexao(sessao)) {
			// importar returns the form with its file replaced by a result report, read below as
			// text.
			importacao = controlador.importar(conexao, importacao);
		}
		String resultado = new String(importacao.getArquivo().getConteudoArquivo(), StandardCharsets.UTF_8);
		assertTrue(resultado.contains("Lançamentos gravados: 1") && resultado.contains("Linha 3[02] -> "), resultado);
		lista = listar();
		assertEquals(1, lista.size());
		assertEquals("45.90", lista.get(0).getAsJsonObject().get("valor").getAsString());

		// Editing the launch is not taken for a second launch of it in the competence.
		String edicao = lancamento.replace("valor:45.90", "valor:60.00, idMovimentoCoparticipacao:" + lista.get(0).getAsJsonObject().get("idMovimentoCoparticipacao")
				+ ", idValorLancado:" + lista.get(0).getAsJsonObject().get("idValorLancado"));
		// The edit sends the same JSON with the launch and posted-value ids and a new amount; it
		// is reported as an update, not as a duplicate.
		assertEquals(List.of("Registro alterado com sucesso."), textos(controlador.gravar(new Gson().fromJson(edicao, MovimentoVerbaCoparticipacaoModelView.class))));
		assertEquals("60.00", listar().get(0).getAsJsonObject().get("valor").getAsString());
	}
}
