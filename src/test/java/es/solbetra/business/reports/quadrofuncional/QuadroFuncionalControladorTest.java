/*
 * Checks the staff-table report for one competence, through the controller and through the
 * web-service entry points. The servers are Maria with a calculated monthly payroll, and João with
 * only a provision calculation. Ana was terminated the day before the competence and Pedro was
 * admitted the day after it. The screen filter selects the effective and temporary types, shows
 * the CPF, uses weekly hours and orders by name. The web service instead reads transparency
 * settings saved for the entity: order by registration, CPF hidden, monthly hours. Its JSON is
 * compared before and after Maria's calculation is marked homologated, and then the CSV file is
 * checked.
 */
package es.solbetra.business.reports.quadrofuncional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.relatorioquadrofuncional.SrhQuadroFuncionalParametrosTransparenciaModel;
import es.solbetra.model.relatorioquadrofuncional.TpCargaHorariaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class QuadroFuncionalControladorTest {

	@Test
	void listaOsServidoresDaCompetenciaComOTotalDeVantagensPelaTelaEPeloWebService() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaMensalCalculada(sessao);
		// o João só tem na competência um cálculo de provisão: fica no quadro, sem vantagens
		DadosDeTeste.Folha joao = new DadosDeTeste.Folha();
		joao.idServidor = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-01-04"));
		joao.competencia = folha.competencia;
		// A provision calculation only, so João is listed but his total earnings are zero.
		DadosDeTeste.calculoExecutado(sessao, joao, TpCalculoType.PROVISAO);
		// fora do quadro: quem saiu antes da competência e quem foi admitido depois dela
		DadosDeTeste.Folha saiu = new DadosDeTeste.Folha();
		saiu.idServidor = DadosDeTeste.outroServidor(sessao, folha, 1003, "Ana Clara Ribeiro", "39053344705", Date.valueOf("2021-01-04"));
		// One day (86400000 ms) before the competence's first day, so Ana is out of the table.
		DadosDeTeste.rescisao(sessao, saiu, new Date(folha.competencia.getPrimeiroDia().getTime() - 86400000L));
		// One day after the competence's last day, so Pedro is not yet admitted for this month.
		DadosDeTeste.outroServidor(sessao, folha, 1004, "Pedro Alves", "12345678909", new Date(folha.competencia.getUltimoDia().getTime() + 86400000L));

		QuadroFuncionalFiltroModelView filtro = new QuadroFuncionalFiltroModelView();
		filtro.setNrAno(folha.competencia.getNrAnoCompetencia());
		filtro.setNrMes(folha.competencia.getNrMesCompetencia());
		filtro.getSeletorTipoPessoaPublica().adicionaItem(TpPessoaPublicaParaRelatorioQuadroFuncionalType.EFETIVO, true);
		filtro.getSeletorTipoPessoaPublica().adicionaItem(TpPessoaPublicaParaRelatorioQuadroFuncionalType.TEMPORARIO, true);
		filtro.setVisualizarCpf(true);
		filtro.setTpCargaHoraria(TpCargaHorariaType.SEMANAL);
		filtro.setOrdenacao(TpOrdenacaoResumoAnaliticoType.NOME.ordinal());
		List<QuadroFuncionalModelView> linhas;
		try (Conexao conexao = new Conexao(sessao)) {
			linhas = new QuadroFuncionalControlador(new DaoBase(conexao, sessao)).obterRelatorio(filtro).getListQuadroFuncial();
		}
		// os efetivos por nome; o tipo escolhido sem ninguém aparece numa linha vazia
		assertEquals(Arrays.asList("João Pereira Lima", "Maria Aparecida Souza", null), coluna(linhas, "nome"));
		assertEquals(Arrays.asList("Efetivo", "Efetivo", "Temporário"), coluna(linhas, "tipoPessoaPublica"));
		QuadroFuncionalModelView maria = linhas.get(1);
		// List equality uses `BigDecimal.equals`, so the scale must match SALARIO as well as the
		// value.
		assertEquals(List.of(DadosDeTeste.SALARIO), maria.getValorTotalVantagem());
		// Compared with `compareTo` so any scale of zero passes.
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) linhas.get(0).getValorTotalVantagem().get(0)));
		// With `visualizarCpf` on, the CPF is still shown masked; weekly hours render as "40.00".
		assertEquals(Arrays.asList("CPF: 529.XXX.XXX-XX", "02/03/2020", "Agente Administrativo", "Secretaria de Administração", "40.00", "A1", "Em atividade"),
				Arrays.asList(maria.getCpf(), maria.getDataAdmissao(), maria.getDescricaoCargo(), maria.getLocalTrabalho(), maria.getCargaHoraria(), maria.getNivelSalarial(),
						maria.getSituacao()));

		// web service: as escolhas gravadas da entidade e só cálculos homologados
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhQuadroFuncionalParametrosTransparenciaModel.class, "entidade", sessao.getEntidade(), "visualizarSituacao", true,
					"visualizarSupervisor", false, "visualizarTotalVantagens", true, "tipoCargaHoraria", TpCargaHorariaType.MENSAL, "ordenacao",
					TpOrdenacaoResumoAnaliticoType.MATRICULA, "visualizarCpf", false, "dataTerminoContrato", false));
			conexao.commitTransaction();
		}
		// Only effective servers, in CSV as the external format.
		String parametros = "{\"competencia\": {\"nrAnoCompetencia\": " + folha.competencia.getNrAnoCompetencia() + ", \"nrMesCompetencia\": "
				+ folha.competencia.getNrMesCompetencia() + "}, \"listaPessoasSelecionadas\": [\"EFETIVO\"], \"formatoExterno\": \"CSV\"}";
		String classe = QuadroFuncionalControlador.class.getName();
		// The method returns the path of a file whose UTF-8 text is JSON with a
		// "listQuadroFuncial" array.
		JsonArray dados = JsonParser.parseString(new String(Files.readAllBytes(Path.of(Inicio.executar(classe, "gerarDadosViaWebService", parametros))),
				StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("listQuadroFuncial");
		// The saved ordering is by registration, so 1001 comes first here.
		assertEquals("1001", dados.get(0).getAsJsonObject().get("matricula").getAsString());
		// Zero before homologation, because the web service counts only homologated calculations.
		assertEquals(0, dados.get(0).getAsJsonObject().getAsJsonArray("valorTotalVantagem").get(0).getAsBigDecimal().signum());
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// Stamping the homologation date and committing is what lets the next call count
			// Maria's monthly calculation.
			DadosDeTeste.campo(conexao.buscar(SrhCalculoModel.class, folha.idCalculoMensal), "dtHomologacao", new java.util.Date());
			conexao.commitTransaction();
		}
		dados = JsonParser.parseString(new String(Files.readAllBytes(Path.of(Inicio.executar(classe, "gerarDadosViaWebService", parametros))), StandardCharsets.UTF_8))
				.getAsJsonObject().getAsJsonArray("listQuadroFuncial");
		// Compared with `compareTo` because the parsed scale may differ from SALARIO's.
		assertEquals(0, DadosDeTeste.SALARIO.compareTo(dados.get(0).getAsJsonObject().getAsJsonArray("valorTotalVantagem").get(0).getAsBigDecimal()));
		// The saved settings hide the CPF, so the member is absent from the JSON.
		assertNull(dados.get(0).getAsJsonObject().get("cpf"));

		Path csv = Path.of(Inicio.executar(classe, "gerarViaWebService", parametros));
		assertEquals("QuadroFuncional.csv", csv.getFileName().toString());
		String texto = Files.readString(csv);
		// `indexOf` > 0 means header text comes before the first name, and Maria (1001) precedes
		// João (1002) in registration order.
		assertTrue(texto.indexOf("Maria Aparecida Souza") > 0 && texto.indexOf("Maria Aparecida Souza") < texto.indexOf("João Pereira Lima"), texto);
		// Ana and Pedro stay out, and the text is expected to contain "200".
		assertTrue(!texto.contains("Ana Clara Ribeiro") && !texto.contains("Pedro Alves") && texto.contains("200"), texto);
	}

	/**
	 * Reads a private field of each row by name through reflection; a wrong name makes
	 * `getDeclaredField` throw `NoSuchFieldException`.
	 */
	private static List<Object> coluna(List<QuadroFuncionalModelView> linhas, String campo) throws ReflectiveOperationException {
		List<Object> valores = new ArrayList<Object>();
		for (QuadroFuncionalModelView linha : linhas) {
			java.lang.reflect.Field atributo = QuadroFuncionalModelView.class.getDeclaredField(campo);
			atributo.setAccessible(true);
			valores.add(atributo.get(linha));
		}
		return valores;
	}
}
