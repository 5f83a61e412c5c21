/*
 * Tests ProcessarLicencaPremioEmLoteControlador. It builds the configuration from the
 * configuration test and links three servidores with different leave histories. It then checks the
 * consistency listing, the CSV export and the recording of selected rights. Export and recording
 * leave their files in WebTarefaModel rows, which arquivoDaUltimaTarefa reads back by newest id.
 * Forms returned by carregarTela are changed and sent back, so later calls depend on earlier
 * responses.
 */
package es.solbetra.controlador.cadastro.licencapremio.processarlote;

import static es.solbetra.DadosDeTeste.inserir;
import static es.solbetra.DadosDeTeste.novo;
import static es.solbetra.SessaoDeTeste.mensagens;
import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.front.Inicio;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.gerenciadordetarefas.TpTarefaType;
import es.dao.Conexao;
import es.model.web.model.WebTarefaModel;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.cadastro.licencapremio.configuracaolote.ConfiguracaoLicencaPremioEmLoteControladorTest;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;

import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The configuration "Quinquênio" (5 years from the exercise) for Maria (since 02/03/2020, 20 days of leave of the group: right reached,
 * pushed 20 days), João (since 01/02/2015, 91 days of leave 10: lost) and Ana (admitted a year before the current competência: not reached).
 */
class ProcessarLicencaPremioEmLoteControladorTest {

	/**
	 * The response is parsed into a JSON object, and its messages are read through
	 * SessaoDeTeste.mensagens.
	 */
	private static JsonObject chamar(String metodo, String json) throws Exception {
		return JsonParser.parseString(Inicio.executar(ProcessarLicencaPremioEmLoteControlador.class.getName(), metodo, json)).getAsJsonObject();
	}

	/** The people listed as "matrícula consistência observação". */
	private static List<String> pessoas(JsonObject formulario) {
		List<String> linhas = new ArrayList<String>();
		// Each person becomes one space-separated line in the order the response lists them.
		for (JsonElement elemento : formulario.getAsJsonArray("pessoasParaLicencaPremioModelView")) {
			JsonObject pessoa = elemento.getAsJsonObject();
			linhas.add(pessoa.get("matricula").getAsInt() + " " + pessoa.get("consistencia").getAsString() + " " + pessoa.get("observacao").getAsString());
		}
		return linhas;
	}

	/**
	 * Returns the entity's newest task of the given type by highest idTarefa, decoding its file
	 * bytes as UTF-8. getSingleResult throws if no such task exists.
	 */
	private static String arquivoDaUltimaTarefa(AuxSessionModel sessao, TpTarefaType tipo) {
		try (Conexao conexao = new Conexao(sessao)) {
			WebTarefaModel tarefa = conexao.getEntityManager().createQuery("SELECT t FROM WebTarefaModel t WHERE t.entidade.codEntidade = :c AND t.tpTarefa = :t ORDER BY t.idTarefa DESC",
					WebTarefaModel.class).setParameter("c", sessao.getCodEntidade()).setParameter("t", tipo).setMaxResults(1).getSingleResult();
			return new String(tarefa.getArquivo(), StandardCharsets.UTF_8);
		}
	}

	@Test
	void listaExportaEGravaQuemAtingiuODireito() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		int[] tipos = ConfiguracaoLicencaPremioEmLoteControladorTest.tiposAfastamento(sessao);
		ConfiguracaoLicencaPremioEmLoteControladorTest.chamar("gravar", ConfiguracaoLicencaPremioEmLoteControladorTest.configuracao(tipos));
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 2001, "João Pereira Lima", "11144477735", Date.valueOf("2015-02-01"));
		// Ana is admitted one year before the first day of the current competência, so her
		// five-year period is still running.
		Date admissaoAna = new Date(TreatDate.adicionaAnosToDate(folha.competencia.getPrimeiroDia(), -1).getTime());
		Integer ana = DadosDeTeste.outroServidor(sessao, folha, 2002, "Ana Costa Ribeiro", "39053344705", admissaoAna);
		int id;
		try (Conexao conexao = new Conexao(sessao)) {
			// getSingleResult needs exactly one configuration for the entity, which is the one
			// saved just above.
			SrhConfiguracaoLicencaPremioEmLoteModel configuracao = conexao.getEntityManager().createQuery("SELECT c FROM SrhConfiguracaoLicencaPremioEmLoteModel c WHERE c.entidade.codEntidade = :c",
					SrhConfiguracaoLicencaPremioEmLoteModel.class).setParameter("c", sessao.getCodEntidade()).getSingleResult();
			id = configuracao.getIdConfiguracaoLicencaPremioEmLote();
			conexao.beginTransaction();
			for (Integer servidor : new Integer[] { folha.idServidor, joao, ana }) {
				inserir(conexao, novo(SrhPessoaPublicaConfiguracaoLicencaPremioEmLoteModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, servidor),
						"configuracaoLicencaPremioEmLote", configuracao));
			}
			// João's leave 10 runs from 2016-01-01 to 2016-03-31, which is 31 + 29 + 31 = 91 days
			// in the leap year. That is above the 30-day limit, so he loses the right.
			inserir(conexao, novo(SrhAfastamentoModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, joao), "tipoAfastamento",
					conexao.buscar(SrhTipoAfastamentoModel.class, tipos[0]), "dtInicioAfastamento", Date.valueOf("2016-01-01"), "dtFinalAfastamento", Date.valueOf("2016-03-31")));
			// Maria's group leave from 2021-06-01 to 2021-06-20 is 20 days. That is above the
			// 15-day extension threshold and below the 90-day loss, so her end date is pushed 20
			// days.
			inserir(conexao, novo(SrhAfastamentoModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, folha.idServidor), "tipoAfastamento",
					conexao.buscar(SrhTipoAfastamentoModel.class, tipos[1]), "dtInicioAfastamento", Date.valueOf("2021-06-01"), "dtFinalAfastamento", Date.valueOf("2021-06-20")));
			conexao.commitTransaction();
		}

		// The filter is left open, and each call appends the consistency type and the closing
		// brace.
		String filtro = "{\"idConfiguracaoLicencaPremioEmLote\":" + id + ",\"tipoConsistencia\":";
		JsonObject consistentes = chamar("carregarTela", filtro + "\"TODOS_OK\"}");
		assertEquals(List.of("1001 CONSISTENTE Prorrogado 20 dia(s) pelo grupo de afastamentos."), pessoas(consistentes));
		JsonObject maria = consistentes.getAsJsonArray("pessoasParaLicencaPremioModelView").get(0).getAsJsonObject();
		assertEquals("2020-03-02", maria.get("dataInicioPeriodo").getAsString());
		// The period runs from 2020-03-02 plus five years minus one day, which is 2025-03-01, plus
		// the 20 pushed days, which gives 2025-03-21.
		assertEquals("2025-03-21", maria.get("dataFimPeriodo").getAsString());
		JsonObject inconsistentes = chamar("carregarTela", filtro + "\"TODOS_INCONSISTENTES\"}");
		// This is computed the same way as the listing does it: admission plus five years minus
		// one day.
		String fimAna = TreatDate.formatar(TreatDate.adicionaDiasToDate(TreatDate.adicionaAnosToDate(admissaoAna, 5), -1));
		assertEquals(List.of("2001 PERDIDO Perdido: 91 dia(s) de afastamento 10 - Licença sem vencimentos no período aquisitivo.",
				"2002 NAO_ATINGIDO Período aquisitivo termina em " + fimAna + "."), pessoas(inconsistentes));

		// The export takes the screen's form back, with the list shown.
		inconsistentes.addProperty("gerarCsvComLogoDetalhado", true);
		// gerarCsv returns no message, and its file is read back from the export task.
		assertEquals(List.of(), mensagens(chamar("gerarCsv", inconsistentes.toString())));
		String[] csv = arquivoDaUltimaTarefa(sessao, TpTarefaType.EXPORTACAO_LICENCA_PREMIO_LOTE).split("\r\n");
		// The file has a header plus one line each for João and Ana, so csv[1] is João.
		assertEquals(3, csv.length);
		assertEquals("2001;João Pereira Lima;01/02/2015;31/01/2020;Perdido;Perdido: 91 dia(s) de afastamento 10 - Licença sem vencimentos no período aquisitivo.", csv[1]);

		// Maria and João selected: only Maria's right is recorded.
		JsonArray selecionadas = consistentes.getAsJsonArray("pessoasParaLicencaPremioModelView");
		selecionadas.add(inconsistentes.getAsJsonArray("pessoasParaLicencaPremioModelView").get(0));
		selecionadas.get(1).getAsJsonObject().addProperty("selecionado", true);
		assertEquals(List.of(), mensagens(chamar("gravarRegistrosSelecionados", consistentes.toString())));
		// split with limit 2 drops the header, and trim removes the trailing line break. Each row
		// ends with the outcome for that person.
		assertEquals("1001;Maria Aparecida Souza;02/03/2020;21/03/2025;Consistente;Prorrogado 20 dia(s) pelo grupo de afastamentos.;Gravado\r\n"
				+ "2001;João Pereira Lima;01/02/2015;31/01/2020;Perdido;Perdido: 91 dia(s) de afastamento 10 - Licença sem vencimentos no período aquisitivo.;"
				+ "Não gravado: direito não atingido ou perdido",
				arquivoDaUltimaTarefa(sessao, TpTarefaType.PROCESSAMENTO_LICENCA_PREMIO_LOTE).split("\r\n", 2)[1].trim());
		try (Conexao conexao = new Conexao(sessao)) {
			// CONCAT of the two stored dates yields their timestamp text, and Maria has exactly
			// one licença-prêmio row.
			assertEquals(List.of("2020-03-02 00:00:00 2025-03-21 00:00:00"), conexao.getEntityManager().createQuery("SELECT CONCAT(l.dataInicioPeriodo, ' ', l.dataFimPeriodo) FROM SrhLicencaPremioModel l "
					+ "WHERE l.pessoaPublica.idPessoaPublica = :id", String.class).setParameter("id", folha.idServidor).getResultList());
		}
		// The next period of Maria starts after the recorded one, and is not reached yet.
		assertEquals(List.of(), pessoas(chamar("carregarTela", filtro + "\"TODOS_OK\"}")));

		// An empty form lacks both the configuration and any person, so it gets two messages.
		assertEquals(List.of("O campo Configuração Licença Prêmio deve ser informado.", "Nenhuma matrícula selecionada"), mensagens(chamar("gravarRegistrosSelecionados", "{}")));
		// With a configuration but only an unselected row, the message is the one for no selected
		// record.
		assertEquals(List.of("Nenhum registro selecionado."), mensagens(chamar("gravarRegistrosSelecionados", filtro + "\"TODOS_OK\",\"pessoasParaLicencaPremioModelView\":[{\"idPessoaPublica\":"
				+ ana + ",\"selecionado\":false}]}")));
	}
}
