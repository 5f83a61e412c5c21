/*
 * Drives ProcessarAvancoSalarialProgressao end to end on one progression configuration saved
 * through ConfiguracaoAvancoSalarialControlador. The levels, the cargo's final level, the
 * per-person links and the leaves are committed first. The listing is then filtered by consistency
 * type, the lost advances are exported as CSV and one person's audit log is read. The selected row
 * is processed into a PDF and a salary level history row. A final listing shows the next period
 * computed from that new history.
 */
package es.solbetra.controlador.cadastro.avancosalarial;

import static es.solbetra.DadosDeTeste.inserir;
import static es.solbetra.DadosDeTeste.novo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.controlador.cadastro.configuracaoavancosalarial.ConfiguracaoAvancoSalarialControlador;
import es.solbetra.controlador.cadastro.configuracaoavancosalarial.ConfiguracaoAvancoSalarialControladorTest;
import es.solbetra.controlador.cadastro.licencapremio.configuracaolote.ConfiguracaoLicencaPremioEmLoteControladorTest;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.SrhNivelSalarialValorModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

/**
 * The progression of ConfiguracaoAvancoSalarialControladorTest (one level every two years from the exercise, 20 days of leave 20 push it,
 * any leave 10 loses it, the 20 months of 05/2020-12/2021 frozen for whom the link says so) on the levels A1 9000, A2 9500, A3 10000 of
 * cargo 101: Maria (level A1 since 02/03/2020, 20 days of leave 20, frozen months adjusted), João (since 01/02/2015, 5 days of leave 10)
 * Ana (admitted a year before the current competência) and Pedro (since 02/03/2020, no leave, frozen months adjusted).
 */
class ProcessarAvancoSalarialProgressaoTest {

	/**
	 * Builds the form from the screen's JSON as the screen's request is read.
	 */
	private static FormularioAvancoSalarialModelView formulario(String json) {
		return new Gson().fromJson(json, FormularioAvancoSalarialModelView.class);
	}

	/** The rows as "matrícula: nível atual > próximo nível, data avanço, mensagem". */
	private static List<String> linhas(FormularioAvancoSalarialModelView formulario) {
		// A null consistency message prints as "null", which the valid rows below expect.
		return formulario.getPessoasParaAvancoSalarial().stream().map(linha -> linha.getMatricula() + ": " + linha.getNivelAtual() + " > " + linha.getProximoNivel() + ", "
				+ TreatDate.formatar(linha.getDataAvanco()) + ", " + linha.getMensagemConsistencia()).collect(Collectors.toList());
	}

	@Test
	void listaProcessaEExportaAProgressao() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// Through the progressao JSON, tipos[0] becomes the leave type that loses the advance and
		// tipos[1] the type that postpones it by days.
		int[] tipos = ConfiguracaoLicencaPremioEmLoteControladorTest.tiposAfastamento(sessao);
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 2001, "João Pereira Lima", "11144477735", Date.valueOf("2015-02-01"));
		// Ana is admitted one year before the competência's first day, so her two-year advance
		// falls after the current competência.
		Integer ana = DadosDeTeste.outroServidor(sessao, folha, 2002, "Ana Costa Ribeiro", "39053344705",
				new Date(TreatDate.adicionaAnosToDate(folha.competencia.getPrimeiroDia(), -1).getTime()));
		Integer pedro = DadosDeTeste.outroServidor(sessao, folha, 2003, "Pedro Alves Rocha", "12345678909", Date.valueOf("2020-03-02"));
		try (Conexao conexao = new Conexao(sessao)) {
			DaoBase dao = new DaoBase(conexao, sessao);
			// The controller takes and returns a view, so the saved configuration is fetched back
			// by entity; getSingleResult requires it to be the entity's only one.
			new ConfiguracaoAvancoSalarialControlador(dao).inserir(ConfiguracaoAvancoSalarialControladorTest.view(ConfiguracaoAvancoSalarialControladorTest.progressao(tipos)));
			SrhConfiguracaoAvancoSalarialModel configuracao = conexao.getEntityManager().createQuery("SELECT c FROM SrhConfiguracaoAvancoSalarialModel c WHERE c.entidade.codEntidade = :c",
					SrhConfiguracaoAvancoSalarialModel.class).setParameter("c", sessao.getCodEntidade()).getSingleResult();
			conexao.beginTransaction();
			SrhNivelSalarialModel a1 = conexao.buscar(SrhNivelSalarialModel.class, folha.idNivelSalarial);
			SrhNivelSalarialModel a3 = null;
			// Creates A2 and then A3 in A1's table, each with its value from 01/01/2020; after the
			// loop a3 holds A3.
			for (String[] nivel : new String[][] { { "A2", "9500.00" }, { "A3", "10000.00" } }) {
				a3 = inserir(conexao, novo(SrhNivelSalarialModel.class, "tabela", a1.getTabela(), "nrNivelSalarial", nivel[0]));
				inserir(conexao, novo(SrhNivelSalarialValorModel.class, "nivelSalarial", a3, "dataDeAlteracao", Date.valueOf("2020-01-01"), "valor", new BigDecimal(nivel[1])));
			}
			// Sets the cargo's field nivelSalarialFinal to A3, addressed by its name.
			DadosDeTeste.campo(conexao.buscar(SrhCargoModel.class, folha.idCargo), "nivelSalarialFinal", a3);
			// Links all four servidores to the configuration, with ajusteLeiCongelamento true only
			// for Maria and Pedro.
			for (Integer servidor : new Integer[] { folha.idServidor, joao, ana, pedro }) {
				inserir(conexao, novo(SrhPessoaPublicaConfiguracaoAvancoSalarialModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, servidor),
						"configuracaoAvancoSalarial", configuracao, "ajusteLeiCongelamento", servidor.equals(folha.idServidor) || servidor.equals(pedro)));
			}
			// Maria's leave of the postponing type runs from 01/02/2021 to 20/02/2021, 20 days
			// counted inclusively. João's leave of the losing type runs from 01/01/2016 to
			// 05/01/2016, 5 days.
			Object[][] afastamentos = { { folha.idServidor, tipos[1], "2021-02-01", "2021-02-20" }, { joao, tipos[0], "2016-01-01", "2016-01-05" } };
			for (Object[] afastamento : afastamentos) {
				inserir(conexao, novo(SrhAfastamentoModel.class, "pessoaPublica", conexao.buscar(SrhServidorModel.class, (Integer) afastamento[0]), "tipoAfastamento",
						conexao.buscar(SrhTipoAfastamentoModel.class, (Integer) afastamento[1]), "dtInicioAfastamento", Date.valueOf((String) afastamento[2]),
						"dtFinalAfastamento", Date.valueOf((String) afastamento[3])));
			}
			conexao.commitTransaction();
			// Cleared and refetched so the listing works on the configuration with its committed
			// links and leaves rather than the copy held in memory.
			conexao.getEntityManager().clear();
			configuracao = conexao.buscar(SrhConfiguracaoAvancoSalarialModel.class, configuracao.getIdConfiguracaoAvancoSalarial());
			// A JSON fragment spliced into each form; the key is written as the form expects it.
			String id = "\"idConfiguracaoAvancaoSalarial\":" + configuracao.getIdConfiguracaoAvancoSalarial();

			// Maria: 02/03/2020 + 2 years + 20 days of leave + 20 frozen months; Pedro: the same without leave.
			FormularioAvancoSalarialModelView validos = new ProcessarAvancoSalarialProgressao(dao).listar(formulario("{\"tipoConsistencia\":\"TODOS_OK\"," + id + "}"), configuracao);
			// Maria: 02/03/2020 + 2 years = 02/03/2022, + 20 days = 22/03/2022, + 20 months =
			// 22/11/2023. Pedro: 02/03/2022 + 20 months = 02/11/2023. Both go from A1 to A2.
			assertEquals(List.of("1001: A1 - 9.000,00 > A2 - 9.500,00, 22/11/2023, null", "2003: A1 - 9.000,00 > A2 - 9.500,00, 02/11/2023, null"), linhas(validos));
			// João: 01/02/2015 + 2 years = 01/02/2017. His 2016 leave of the losing type lies
			// inside that period, so the next level stays A1.
			assertEquals(List.of("2001: A1 - 9.000,00 > A1 - 9.000,00, 01/02/2017, Avanço perdido devido a afastamentos no período de apuração."),
					linhas(new ProcessarAvancoSalarialProgressao(dao).listar(formulario("{\"tipoConsistencia\":\"TODOS_PERDEU\"," + id + "}"), configuracao)));
			FormularioAvancoSalarialModelView observacao = new ProcessarAvancoSalarialProgressao(dao).listar(formulario("{\"tipoConsistencia\":\"TODOS_OBSERVACAO\"," + id + "}"),
					configuracao);
			// Only the first observation row is checked; its message joins two lines with CRLF.
			assertEquals(ana, observacao.getPessoasParaAvancoSalarial().get(0).getIdPessoaPublica());
			assertEquals("Data de avanço posterior a competência vigente\r\n20 meses congelados conforme Lei 173/2020.", observacao.getPessoasParaAvancoSalarial().get(0).getMensagemConsistencia());

			String csv = new String(new ProcessarAvancoSalarialProgressao(dao).gerarCsvAvancoSalarial(formulario("{\"tipoConsistencia\":\"TODOS_PERDEU\"," + id + "}"))
					.getConteudoArquivo(), StandardCharsets.UTF_8);
			// Row 0 is the header. The fields are split by semicolons with a trailing one, and the
			// period starts on 02/02/2015, the day after João's start on 01/02/2015.
			assertEquals("2001;João Pereira Lima;A1 - 9.000,00;A1 - 9.000,00;02/02/2015;01/02/2017;0;Avanço perdido devido a afastamentos no período de apuração.;",
					csv.split("\r\n")[1]);

			// The audit log of João lists the leave that lost the right.
			com.google.gson.JsonArray bytes = new Gson().toJsonTree(new ProcessarAvancoSalarialProgressao(dao).gerarLogAuditoria(formulario("{\"idPessoaPublica\":" + joao + "}"),
					configuracao)).getAsJsonObject().getAsJsonObject("arquivo").getAsJsonArray("conteudoArquivo");
			// Gson writes a byte array as an array of numbers, so the file contents are copied
			// back from the JSON tree into bytes.
			byte[] log = new byte[bytes.size()];
			for (int i = 0; i < log.length; i++) {
				log[i] = bytes.get(i).getAsByte();
			}
			// The second log line is João's 5-day leave of the losing type.
			assertEquals("02/02/2015;05/01/2016;5;10 - Licença sem vencimentos", new String(log, StandardCharsets.UTF_8).split("\r\n")[1]);

			// Only Maria, the first valid row, is selected, so Pedro stays unprocessed.
			validos.getPessoasParaAvancoSalarial().get(0).setSelecionado(true);
			// The form goes through a Gson round trip, so the processing receives a fresh object
			// like the one the screen would send.
			Arquivo pdf = new ProcessarAvancoSalarialProgressao(dao).processarAvancoSalarialProgressaoTarefa(new Gson().fromJson(new Gson().toJson(validos),
					FormularioAvancoSalarialModelView.class));
			// A PDF file starts with the bytes %PDF-, read here as ISO-8859-1.
			assertTrue(pdf.getNomeArquivo().startsWith("Avanco_salarial_") && new String(pdf.getConteudoArquivo(), 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-"));
			conexao.getEntityManager().clear();
			// JOIN FETCH loads the level with each row. The filter on configuracaoAvancoSalarial
			// keeps only history rows tied to a configuration.
			List<SrhServidorNivelSalarialModel> historico = conexao.getEntityManager().createQuery("SELECT n FROM SrhServidorNivelSalarialModel n JOIN FETCH n.nivelSalarial "
					+ "WHERE n.pessoaPublica.idPessoaPublica = :id AND n.configuracaoAvancoSalarial IS NOT NULL", SrhServidorNivelSalarialModel.class)
					.setParameter("id", folha.idServidor).getResultList();
			// One A2 row dated 22/11/2023, the advance date listed for Maria above.
			assertEquals(List.of("A2 22/11/2023"), historico.stream().map(n -> n.getNivelSalarial().getNrNivelSalarial() + " " + TreatDate.formatar(n.getDtAlteracao()))
					.collect(Collectors.toList()));

			// The next period starts the day after the advance: A2 to A3 two years later.
			configuracao = conexao.buscar(SrhConfiguracaoAvancoSalarialModel.class, configuracao.getIdConfiguracaoAvancoSalarial());
			// Maria's next period starts on 23/11/2023, so 22/11/2025 is two years after her
			// advance, with no leave or frozen months in between. Pedro's row is unchanged since
			// he was not processed.
			assertEquals(List.of("1001: A2 - 9.500,00 > A3 - 10.000,00, 22/11/2025, null", "2003: A1 - 9.000,00 > A2 - 9.500,00, 02/11/2023, null"),
					linhas(new ProcessarAvancoSalarialProgressao(dao).listar(formulario("{\"tipoConsistencia\":\"TODOS_OK\"," + id + "}"), configuracao)));
		}
	}
}
