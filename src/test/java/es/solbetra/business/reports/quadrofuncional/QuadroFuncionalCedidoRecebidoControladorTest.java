/*
 * Checks the report of servers ceded to or received from other bodies for one competence, through
 * the controller and through the web-service entry point. Maria's cession with burden is
 * open-ended and started before the month. João's ended the day before the month starts, and Carla
 * is received without burden. The entity's transparency settings are saved for the web service to
 * read. The controller is called twice, with three types selected and then with only
 * received-without-burden. The web service then produces a PDF for cessions with burden, with the
 * CPF partly masked.
 */
package es.solbetra.business.reports.quadrofuncional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.RelatoriosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaRecebidaSemOnusModel;
import es.solbetra.model.relatorioquadrofuncional.SrhQuadroFuncionalParametrosTransparenciaModel;
import es.solbetra.model.relatorioquadrofuncional.TpCargaHorariaType;
import es.solbetra.types.TpPessoaPublicaCessaoType;
import es.solbetra.types.TpPessoaPublicaParaRelatorioQuadroFuncionalType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class QuadroFuncionalCedidoRecebidoControladorTest {

	@Test
	void listaAsCessoesEmVigorDosTiposEscolhidosPelaTelaEPeloWebService() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		Integer joao = DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-01-04"));
		// 86400000 ms is one day, so this is the day before the competence's first day, which ends
		// João's cession outside the month.
		Date antes = new Date(folha.competencia.getPrimeiroDia().getTime() - 86400000L);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.cessao(conexao, folha.idServidor, TpPessoaPublicaCessaoType.CEDIDO_COM_ONUS, "Tribunal de Contas", Date.valueOf("2025-01-01"), null);
			// encerrada antes da competência
			DadosDeTeste.cessao(conexao, joao, TpPessoaPublicaCessaoType.CEDIDO_COM_ONUS, "Câmara Municipal", Date.valueOf("2024-01-01"), antes);
			// Carla is only a physical person, with the next code from `PessoaBO`; no server
			// record is created for her.
			SrhPessoaFisicaModel carla = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaFisicaModel.class, "codPessoa",
					new es.common.business.pessoa.PessoaBO(new DaoBase(conexao, sessao)).getNextCodPessoa(), "nome", "Carla Mendes", "cpf", "39053344705", "cpfOuCnpj",
					"39053344705"));
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhPessoaFisicaRecebidaSemOnusModel.class, "pessoaFisica", carla, "entidade", sessao.getEntidade(), "dataInicio",
					Date.valueOf("2026-01-01"), "nomeFuncaoCessao", "Assessora", "nomeEntidadeCessao", "Governo do Estado"));
			// These saved choices are what the web-service call reads; the screen calls take
			// theirs from the filter.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhQuadroFuncionalParametrosTransparenciaModel.class, "entidade", sessao.getEntidade(), "visualizarSituacao", true,
					"visualizarSupervisor", false, "visualizarTotalVantagens", false, "tipoCargaHoraria", TpCargaHorariaType.MENSAL, "ordenacao",
					TpOrdenacaoResumoAnaliticoType.NOME, "visualizarCpf", true, "dataTerminoContrato", false));
			conexao.commitTransaction();
		}

		QuadroFuncionalCedidoRecebidoFiltroModelView filtro = new QuadroFuncionalCedidoRecebidoFiltroModelView();
		filtro.setNrAno(folha.competencia.getNrAnoCompetencia());
		filtro.setNrMes(folha.competencia.getNrMesCompetencia());
		// The filter takes the ordering as the enum's ordinal, not the enum itself.
		filtro.setOrdenacao(TpOrdenacaoResumoAnaliticoType.NOME.ordinal());
		for (TpPessoaPublicaParaRelatorioQuadroFuncionalType tipo : List.of(TpPessoaPublicaParaRelatorioQuadroFuncionalType.CEDIDO_COM_ONUS,
				TpPessoaPublicaParaRelatorioQuadroFuncionalType.CEDIDO_SEM_ONUS, TpPessoaPublicaParaRelatorioQuadroFuncionalType.RECEBIDO_SEM_ONUS)) {
			// The second argument marks each type as selected.
			filtro.getSeletorTipoPessoaPublica().adicionaItem(tipo, true);
		}
		List<QuadroFuncionalCedidoRecebidoModelView> linhas;
		try (Conexao conexao = new Conexao(sessao)) {
			linhas = new QuadroFuncionalCedidoRecebidoControlador(new DaoBase(conexao, sessao)).obterRelatorio(filtro).getListQuadroFuncial();
		}
		// o tipo escolhido sem ninguém vem numa linha vazia, depois dos que têm
		assertEquals(Arrays.asList("Cedido com ônus|Maria Aparecida Souza|Tribunal de Contas|01/01/2025", "Recebido sem ônus|Carla Mendes|Governo do Estado|01/01/2026",
				"Cedido sem ônus|null|null|null"), linhas.stream().map(l -> l.getTipoPessoaPublica() + "|" + l.getNome() + "|" + l.getOrgao() + "|" + l.getDataInicio())
						.collect(Collectors.toList()));

		// só os recebidos sem ônus: as cessões dos outros tipos ficam de fora
		filtro.getSeletorTipoPessoaPublica().getSelecionados().clear();
		// Selection was cleared first, so this is now the only selected type.
		filtro.getSeletorTipoPessoaPublica().adicionaItem(TpPessoaPublicaParaRelatorioQuadroFuncionalType.RECEBIDO_SEM_ONUS, true);
		try (Conexao conexao = new Conexao(sessao)) {
			linhas = new QuadroFuncionalCedidoRecebidoControlador(new DaoBase(conexao, sessao)).obterRelatorio(filtro).getListQuadroFuncial();
		}
		assertEquals(List.of("Carla Mendes"), linhas.stream().map(QuadroFuncionalCedidoRecebidoModelView::getNome).collect(Collectors.toList()));

		// The web service returns the generated file's path; types are chosen by enum name in
		// "listaPessoasSelecionadas".
		Path pdf = Path.of(Inicio.executar(QuadroFuncionalCedidoRecebidoControlador.class.getName(), "gerarViaWebService", "{\"competencia\": {\"nrAnoCompetencia\": "
				+ folha.competencia.getNrAnoCompetencia() + ", \"nrMesCompetencia\": " + folha.competencia.getNrMesCompetencia()
				+ "}, \"listaPessoasSelecionadas\": [\"CEDIDO_COM_ONUS\"]}"));
		assertEquals("QuadroFuncionalCedidoRecebido.pdf", pdf.getFileName().toString());
		String texto = RelatoriosDeTeste.textoPdf(Files.readAllBytes(pdf));
		// The CPF is partly masked; João is absent because his cession ended, and Carla because
		// her type was not requested.
		assertTrue(texto.contains("Maria Aparecida Souza") && texto.contains("CPF: 529.XXX.XXX-") && texto.contains("Tribunal de Contas"), texto);
		assertTrue(!texto.contains("João Pereira Lima") && !texto.contains("Carla Mendes"), texto);
	}
}
