/*
 * Builds the periodic eSocial checking report, a CSV inside an Arquivo, and compares its full text
 * with the header and the one expected row. The first test starts from events already generated.
 * It then edits the stored S-1200 payload and expects the row's status to turn from OK to
 * INCONSISTENTE. The second test adds an informative alternative verb, generates the events
 * through the controller, and expects the S-1200 column to still match the net.
 */
package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.EsocialDeTeste;
import es.solbetra.controlador.esocial.periodicos.EsocialEventosPeriodicosControlador;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoDadosEnvioModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaAlternativaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class EsocialRelatorioConferenciaPeriodicosTest {

	/**
	 * The column header shared by both tests; each row also ends with CRLF.
	 */
	private static final String CABECALHO = "status;CPF;Nome;Identificador Demonstrativo;Tipo;1210;1200;1202;1207;2299;2399;Base Patronal RGPS;BASE FGTS;Patronal FGTS\r\n";

	@Test
	void confereOPagamentoComARemuneracaoDosEventosGerados() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		DadosDeTeste.Folha folha = EsocialDeTeste.periodicosGerados(sessao);
		// The row prefix shared by both reports: name, demonstrative id, type and the S-1210 net
		// in Brazilian number format.
		String demonstrativo = "Maria Aparecida Souza;" + sessao.getCodEntidade() + "_301_MENSAL_1001;MENSAL;6.743,81;";
		Arquivo arquivo = new EsocialRelatorioConferenciaPeriodicos(sessao).gerar(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia());
		assertEquals("Relatório Conferencia Periódicos.csv", arquivo.getNomeArquivo());
		// After the prefix come the S-1200 value equal to the net, four empty columns for 1202 to
		// 2399, and three zero bases, giving status OK.
		assertEquals(CABECALHO + "OK;52998224725;" + demonstrativo + "6.743,81;;;;;0,00;0,00;0,00\r\n", new String(arquivo.getConteudoArquivo(), StandardCharsets.UTF_8));

		// uma remuneração gravada que não fecha com o pagamento é apontada
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// getSingleResult requires exactly one stored S-1200 payload for the entity.
			SrhEsocialPeriodicoDadosEnvioModel envio = conexao.getEntityManager().createQuery("SELECT d FROM SrhEsocialPeriodicoDadosEnvioModel d"
					+ " WHERE d.esocialPeriodico.entidade.codEntidade = :entidade AND d.esocialPeriodico.evento = :evento", SrhEsocialPeriodicoDadosEnvioModel.class)
					.setParameter("entidade", sessao.getCodEntidade()).setParameter("evento", EsocialEventosPeriodicosType.S_1200).getSingleResult();
			// Lowering the 9000.00 rubric to 8000.00 brings the S-1200 figure the report derives
			// to 6743.81 − 1000.00 = 5743.81, which no longer matches the S-1210.
			envio.setDadosEnvio(envio.getDadosEnvio().replace("\"vrRubr\":9000.00", "\"vrRubr\":8000.00"));
			conexao.commitTransaction();
		}
		arquivo = new EsocialRelatorioConferenciaPeriodicos(sessao).gerar(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia());
		assertEquals(CABECALHO + "INCONSISTENTE;52998224725;" + demonstrativo + "5.743,81;;;;;0,00;0,00;0,00\r\n",
				new String(arquivo.getConteudoArquivo(), StandardCharsets.UTF_8));
	}

	@Test
	void verbaAlternativaInformativaNaoEntraNoLiquidoDoS1200() {
		AuxSessionModel sessao = EsocialDeTeste.sessaoConfigurada();
		DadosDeTeste.Folha folha = EsocialDeTeste.folhaHomologada(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			SrhVerbaAlternativaModel verba = DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhVerbaAlternativaModel.class, "entidade", sessao.getEntidade(),
					"nrVerbaAlternativa", 150, "nmVerbaAlternativa", "Informativa", "tpVerbaAlternativa", TpVerbaAlternativaType.INFORMATIVA, "tabelaRubrica", "1"));
			// A 300.00 MENSAL movement of the informative verb for the servant in the competência.
			DadosDeTeste.inserir(conexao, DadosDeTeste.novo(SrhMovimentoVerbaAlternativaModel.class, "verbaAlternativa", verba, "valor", new BigDecimal("300.00"),
					"pessoaPublica", conexao.getEntityManager().find(SrhPessoaPublicaModel.class, folha.idServidor), "tipoCalculo", TpCalculoType.MENSAL,
					"competencia", folha.competencia));
			conexao.commitTransaction();
		}
		// Events are generated through the controller, so the new movement is included in what the
		// report reads.
		new EsocialEventosPeriodicosControlador(sessao).gerarPeriodicos(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia(),
				EsocialApuracaoType.MENSAL, false);
		// the informativa ALT150 goes in the S-1200 but is not paid, so it stays out of the net as in the S-1210
		Arquivo arquivo = new EsocialRelatorioConferenciaPeriodicos(sessao).gerar(folha.competencia.getNrMesCompetencia(), folha.competencia.getNrAnoCompetencia());
		// Both the 1210 and 1200 columns stay at 6.743,81, so the 300.00 is not added to the
		// S-1200 value.
		assertEquals(CABECALHO + "OK;52998224725;Maria Aparecida Souza;" + sessao.getCodEntidade() + "_301_MENSAL_1001;MENSAL;6.743,81;6.743,81;;;;;0,00;0,00;0,00\r\n",
				new String(arquivo.getConteudoArquivo(), StandardCharsets.UTF_8));
	}
}
