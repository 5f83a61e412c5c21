/*
 * Checks how the analytic summary report groups payroll items and adds up their totals. The report
 * is built from screen parameters, the session and two nullable arguments. It fails if the
 * entity's logo file cannot be read, and otherwise exposes title, criteria and logo bytes. Every
 * calculation item of the entity is fed to three reports: by work location, by competence, and by
 * location with the location cleared. Each report's groups, people, items and totals are then
 * compared. A monthly payroll for two servers with equal pay supplies the items.
 */
package es.solbetra.business.reports.financeiro.resumoanalitico.modelview;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.reports.financeiro.resumoanalitico.tela.ResumoAnaliticoParametrosDaTela;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpAgrupamentoResumoAnaliticoType;
import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ResumoAnaliticoRelatorioTest {

	@Test
	void agrupaOsItensDaFolhaPorLocalEPorCompetenciaComOsTotais() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		DadosDeTeste.outroServidor(sessao, folha, 1002, "João Pereira Lima", "11144477735", Date.valueOf("2021-01-04"));
		DadosDeTeste.calcularFolhaMensal(sessao, folha);
		// Monthly calculation, people ordered by name, grouped by work location, for the payroll's
		// own month and year.
		ResumoAnaliticoParametrosDaTela tela = DadosDeTeste.novo(ResumoAnaliticoParametrosDaTela.class, "tpCalculo", TpCalculoType.MENSAL, "ordem",
				TpOrdenacaoResumoAnaliticoType.NOME, "agrupamento", TpAgrupamentoResumoAnaliticoType.LOCAL_TRABALHO, "nrMes", folha.competencia.getNrMesCompetencia(), "nrAno",
				folha.competencia.getNrAnoCompetencia());

		// o brasão da entidade é lido ao montar o cabeçalho: sem ele, o relatório não é montado
		sessao.setDsPathLogoEntidade(Files.createTempDirectory("brasao").resolve("brasao.png").toString());
		// The path points into a freshly created empty folder, so reading fails; the constructor
		// throws this RuntimeException instead of building a report without a logo.
		assertEquals("Erro ao ler o brasão da entidade", assertThrows(RuntimeException.class, () -> new ResumoAnaliticoRelatorio(tela, sessao, null, null)).getMessage());
		// Arbitrary bytes written to the logo path; `getImagemBrasao` must return them unchanged.
		byte[] brasao = { (byte) 0x89, 'P', 'N', 'G' };
		Files.write(Path.of(sessao.getDsPathLogoEntidade()), brasao);

		// The third argument shows up in the criteria as "Grupo: Efetivos".
		ResumoAnaliticoRelatorio porLocal = new ResumoAnaliticoRelatorio(tela, sessao, "Efetivos", null);
		ResumoAnaliticoRelatorio semLocal = new ResumoAnaliticoRelatorio(tela, sessao, null, null);
		assertEquals("RESUMO ANALÍTICO - " + TpCalculoType.MENSAL.getDescription().toUpperCase(), porLocal.getNomeRelatorio());
		assertEquals("Tipo de Cálculo: " + TpCalculoType.MENSAL.getDescription() + " - Grupo: Efetivos - Agrupamento: LOCAL_TRABALHO", porLocal.getDsCriteriosSelecao());
		assertArrayEquals(brasao, porLocal.getImagemBrasao().readAllBytes());
		// Only `porCompetencia` is built after the switch. The later groups of `porLocal` and
		// `semLocal` show that each report keeps the grouping it was built with.
		DadosDeTeste.campo(tela, "agrupamento", TpAgrupamentoResumoAnaliticoType.COMPETENCIA);
		ResumoAnaliticoRelatorio porCompetencia = new ResumoAnaliticoRelatorio(tela, sessao, null, null);
		try (Conexao conexao = new Conexao(sessao)) {
			// The fetch joins load item, calculation, competence and person in one query. The
			// order by id gives every report the same input order.
			List<SrhItemCalculoModel> itens = conexao.getEntityManager().createQuery("SELECT i FROM SrhItemCalculoModel i JOIN FETCH i.verba JOIN FETCH i.calculo c "
					+ "JOIN FETCH c.competencia JOIN FETCH c.pessoaPublica p WHERE p.entidade.codEntidade = :entidade ORDER BY i.idItemCalculo", SrhItemCalculoModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).getResultList();
			for (SrhItemCalculoModel item : itens) {
				porLocal.adicionarItemCalculo(item, null);
				porCompetencia.adicionarItemCalculo(item, null);
			}
			// sem local de exercício (só em memória): todos num grupo sem nome
			for (SrhItemCalculoModel item : itens) {
				// Changed only in memory, with no transaction, and after the first loop, so the
				// other two reports already received items carrying the location.
				item.getCalculo().getPessoaPublica().setLocalExercicio(null);
				semLocal.adicionarItemCalculo(item, null);
			}
		}
		// With no location, every item falls into one group whose name is an empty string.
		assertEquals(List.of(""), semLocal.getAgrupamentos().stream().map(ResumoAnaliticoRelatorioAgrupamento::getNomeAgrupador).collect(Collectors.toList()));
		assertEquals(2, semLocal.getAgrupamentos().get(0).getPessoas().size());

		// um grupo (o local dos dois), as pessoas por nome, sem as bases de cálculo: 2 x (9000,00 - 951,62 - 1304,57)
		ResumoAnaliticoRelatorioAgrupamento local = porLocal.getAgrupamentos().get(0);
		assertEquals(1, porLocal.getAgrupamentos().size());
		assertEquals("Secretaria de Administração", local.getNomeAgrupador());
		assertEquals(List.of("João Pereira Lima", "Maria Aparecida Souza"), local.getPessoas().stream().map(ResumoAnaliticoPessoaPublica::getNome).collect(Collectors.toList()));
		// Only the earning and the two deductions appear, not calculation bases, in this order.
		assertEquals(List.of(DadosDeTeste.VENCIMENTO, DadosDeTeste.INSS, DadosDeTeste.IRRF), local.getVerbas().stream().map(ResumoAnaliticoVerba::getNrVerba)
				.collect(Collectors.toList()));
		// Vantagens 18000.00 = 2 × 9000.00; descontos 4512.38 = 2 × (951.62 + 1304.57) = 2 ×
		// 2256.19; líquido 18000.00 − 4512.38 = 13487.62.
		assertEquals(List.of(new BigDecimal("18000.00"), new BigDecimal("4512.38"), new BigDecimal("13487.62")),
				List.of(local.getTotalVantagens(), local.getTotalDescontos(), local.getTotalLiquido()));
		// Index 1 is Maria under name ordering: 9000.00 − 2256.19 = 6743.81.
		assertEquals(new BigDecimal("6743.81"), local.getPessoas().get(1).getTotalLiquido());

		ResumoAnaliticoRelatorioAgrupamento competencia = porCompetencia.getAgrupamentos().get(0);
		// Grouping by competence uses the competence as a single integer for the id and its
		// written-out form for the name; both people are in it.
		assertEquals(List.of(folha.competencia.getCompetenciaComoUnicoInt(), folha.competencia.paraCompetencia().porExtenso(), 2),
				List.of(competencia.getIdAgrupador(), competencia.getNomeAgrupador(), competencia.getPessoas().size()));
		// Same net total as the location grouping, since each holds every item in a single group.
		assertEquals(local.getTotalLiquido(), competencia.getTotalLiquido());
	}
}
