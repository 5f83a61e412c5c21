/*
 * Drives the meal-allowance query controller mostly through Inicio.executar, by class name, method
 * name and string arguments, reading each JSON reply. It processes the allowance for the payroll
 * month, lists the competência and its single entry, rejects too many days, saves a smaller number
 * and checks the recomputed value. It then generates the zipped remittance files, reads them back
 * from the task, and deletes the entry and then the competência.
 */
package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.ValeAlimentacaoDeTeste;
import es.solbetra.business.valealimentacao.ValeAlimentacaoProcessarRemessa;
import es.solbetra.controlador.lancamento.valealimentacao.processar.FormularioValeAlimentacaoProcessarLancamento;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class ValeAlimentacaoConsultarLancamentoControladorTest {

	/**
	 * Arguments are JSON text with unquoted keys, or plain values such as "null" and page numbers,
	 * and the reply is parsed as one JSON object.
	 */
	private static JsonObject executar(String metodo, String... argumentos) throws Exception {
		return JsonParser.parseString(Inicio.executar(ValeAlimentacaoConsultarLancamentoControlador.class.getName(), metodo, argumentos)).getAsJsonObject();
	}

	private static JsonObject lancamento(int idCompetencia) throws Exception {
		// Lists the entries of one competência and returns the first one of the first page; the
		// "1" and "10" are paging arguments.
		return executar("listarValeAlimentacaoLancamento", "{idValeAlimentacaoLancamentoCompetencia:" + idCompetencia + "}", "1", "10")
				.getAsJsonObject("paginacaoValeAlimentacaoLancamentoPorCompetencia").getAsJsonArray("registros").get(0).getAsJsonObject();
	}

	@Test
	void consultaEditaGeraRemessaEExclui() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		ValeAlimentacaoDeTeste.configurar(sessao, folha, 0);
		int mes = folha.competencia.getNrMesCompetencia();
		int ano = folha.competencia.getNrAnoCompetencia();
		// The form is built from JSON, and the same month and year are used for absences and
		// delays.
		new ValeAlimentacaoProcessarRemessa(sessao).processarValeAlimentacao(new Gson().fromJson("{mes:" + mes + ", ano:" + ano + ", mesParaFaltasEAtrasos:" + mes
				+ ", anoParaFaltasEAtrasos:" + ano + "}", FormularioValeAlimentacaoProcessarLancamento.class));

		JsonObject competencia = executar("listarValeAlimentacaoCompetencia", "null", "1", "10").getAsJsonObject("paginacaoValeAlimentacaoLancamentoPorCompetencia")
				.getAsJsonArray("registros").get(0).getAsJsonObject();
		// Exactly one entry is expected, for the base payroll's only servant.
		assertEquals(1, competencia.get("quantidadeLancamentos").getAsInt());
		int idCompetencia = competencia.get("idValeAlimentacaoLancamentoCompetencia").getAsInt();
		JsonObject lancamento = lancamento(idCompetencia);
		assertEquals(DadosDeTeste.MATRICULA, lancamento.get("matricula").getAsInt());
		assertEquals(ValeAlimentacaoDeTeste.DIAS_ESCALA, lancamento.get("diasDeDireito").getAsInt());
		// compareTo is used so that a different BigDecimal scale in the reply does not fail the
		// check.
		assertEquals(0, ValeAlimentacaoDeTeste.VALOR_MENSAL.compareTo(lancamento.get("valorAuxilio").getAsBigDecimal()));

		JsonObject edicao = executar("editarLancamento", "{idValeAlimentacaoLancamento:" + lancamento.get("idValeAlimentacaoLancamento") + "}");
		assertEquals(ValeAlimentacaoDeTeste.DIAS_ESCALA, edicao.get("quantidadeDiasEscala").getAsInt());
		// Turning off the manual value makes the save recompute the value from the number of days.
		edicao.addProperty("isValorManual", false);
		// 30 days is more than the scale allows, so the save is refused with the message checked
		// below.
		edicao.addProperty("quantidadeDiasDireito", 30);
		assertEquals("Campo Quantidade de Dias não pode superar quantidade de dias da escala.", executar("gravarLancamento", edicao.toString())
				.getAsJsonObject("esMensagens").getAsJsonArray("mensagens").get(0).getAsJsonObject().get("mensagem").getAsString());
		// Eleven of the 22 days: 440.00 / 22 = 20.00 a day.
		edicao.addProperty("quantidadeDiasDireito", 11);
		executar("gravarLancamento", edicao.toString());
		// The result is 11 × 20.00 = 220.00; setScale(4) fixes the scale so the string does not
		// depend on how the value was stored.
		assertEquals("220.0000", lancamento(idCompetencia).get("valorAuxilio").getAsBigDecimal().setScale(4).toPlainString());

		// Called directly rather than through Inicio, this stores a task whose file is a zip of
		// the CSV files.
		new ValeAlimentacaoConsultarLancamentoControlador(sessao).gerarArquivosRemessa(idCompetencia);
		List<String> arquivos = new ArrayList<>();
		String remessa = null;
		String cpf;
		try (Conexao conexao = new Conexao(sessao)) {
			cpf = conexao.buscar(SrhPessoaFisicaModel.class, folha.codPessoa).getCpf();
			// getSingleResult fails if the entity has no task or more than one, so this relies on
			// the remittance generation being the only task with a stored file.
			byte[] zip = conexao.getEntityManager().createQuery("SELECT t.arquivo FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade", byte[].class)
					.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
			try (ZipInputStream entrada = new ZipInputStream(new ByteArrayInputStream(zip))) {
				for (ZipEntry arquivo = entrada.getNextEntry(); arquivo != null; arquivo = entrada.getNextEntry()) {
					// The trailing _dd_mm_yyyy.csv is stripped so that the names compare without
					// the generation date.
					arquivos.add(arquivo.getName().replaceAll("_\\d{2}_\\d{2}_\\d{4}\\.csv$", ""));
					String conteudo = new String(entrada.readAllBytes(), StandardCharsets.UTF_8);
					// readAllBytes reads only the current entry; the content is kept when the
					// entry's name starts with "Remessa".
					remessa = arquivo.getName().startsWith("Remessa") ? conteudo : remessa;
				}
			}
		}
		// The zip holds the remittance file first and the budget file second.
		assertEquals(List.of("Remessa_Vale_Alimentação", "Orçamento_Vale_Alimentação"), arquivos);
		// The remittance line has the matrícula, name, CPF, the 11 days and a value starting with
		// "220.", so any number of decimals passes.
		assertTrue(remessa.contains(DadosDeTeste.MATRICULA + ";Maria Aparecida Souza;" + cpf + ";11;220."), remessa);

		// The id is passed as its JSON text; afterwards the competência lists no entries.
		executar("excluirValeAlimentacaoLancamento", String.valueOf(lancamento.get("idValeAlimentacaoLancamento")));
		assertEquals(0, executar("listarValeAlimentacaoLancamento", "{idValeAlimentacaoLancamentoCompetencia:" + idCompetencia + "}", "1", "10")
				.getAsJsonObject("paginacaoValeAlimentacaoLancamentoPorCompetencia").get("quantidadeTotal").getAsInt());
		// The competência itself is removed next, so no competência remains to list.
		new ValeAlimentacaoConsultarLancamentoControlador(sessao).excluirValeAlimentacaoCompetencia(idCompetencia);
		assertEquals(0, executar("listarValeAlimentacaoCompetencia", "null", "1", "10").getAsJsonObject("paginacaoValeAlimentacaoLancamentoPorCompetencia")
				.get("quantidadeTotal").getAsInt());
	}
}
