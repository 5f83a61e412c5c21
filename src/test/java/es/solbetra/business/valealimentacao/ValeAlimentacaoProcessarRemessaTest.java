/*
 * Tests the food-allowance (vale-alimentação) batch against the database. Each test builds a
 * session and a basic payroll, then configures the allowance with ValeAlimentacaoDeTeste; the last
 * argument of that call matches the absence days each test expects (two days discounted, or one
 * day that is not). Each test then runs processarOMesDaFolha and reads the entity's only
 * lancamento through lancamentoDaEntidade. Any change to the configuration is committed in its own
 * connection before processing, and the checks open a new connection after it.
 */
package es.solbetra.business.valealimentacao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.ValeAlimentacaoDeTeste;
import es.solbetra.controlador.lancamento.valealimentacao.processar.FormularioValeAlimentacaoProcessarLancamento;
import es.solbetra.model.SrhValeAlimentacaoLancamentoModel;
import es.solbetra.model.SrhValeAlimentacaoMotivoDescontoModel;
import es.solbetra.types.TpValeAlimentacaoMotivoDescontoType;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.Gson;

class ValeAlimentacaoProcessarRemessaTest {

	@Test
	void processaCompetenciaDescontandoFaltas() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		ValeAlimentacaoDeTeste.configurar(sessao, folha, 2);
		// a configuration without the agente político option answered
		try (Conexao conexao = new Conexao(sessao)) {
			// The update is committed in its own transaction before processing, so the BO reads
			// the configuration with agentePolitico already null.
			conexao.beginTransaction();
			conexao.getEntityManager().createQuery("UPDATE SrhConfiguracaoValeAlimentacaoModel c SET c.agentePolitico = NULL WHERE c.entidade.codEntidade = :entidade")
					.setParameter("entidade", sessao.getCodEntidade()).executeUpdate();
			conexao.commitTransaction();
		}
		// Every matrícula has the fixed value, so there is no report of loads without a value.
		processarOMesDaFolha(sessao, folha);

		try (Conexao conexao = new Conexao(sessao)) {
			SrhValeAlimentacaoLancamentoModel lancamento = lancamentoDaEntidade(conexao, sessao);
			assertEquals(folha.idServidor, lancamento.getPessoaPublica().getIdPessoaPublica());
			assertEquals(folha.competencia.getIdCompetencia(), lancamento.getValeAlimentacaoLancamentoCompetencia().getCompetencia().getIdCompetencia());
			// Two days of absence of 8 hours (40 a week) leave 20 of the 22 days: 440.00 / 22 x 20.
			assertEquals(20, lancamento.getDiasDeDireito());
			// compareTo is used instead of equals so the BigDecimal scale does not matter: 440.00
			// / 22 = 20.00 a day, times 20 days gives 400.00.
			assertEquals(0, new BigDecimal("400.00").compareTo(lancamento.getValorAuxilio()));
			// Exactly one discount reason is expected, FALTA with 2 days, which accounts for the
			// 22 − 20 days lost.
			List<SrhValeAlimentacaoMotivoDescontoModel> motivos = conexao.getEntityManager().createQuery("SELECT m FROM SrhValeAlimentacaoMotivoDescontoModel m"
					+ " WHERE m.valeAlimentacaoLancamentoModel = :lancamento", SrhValeAlimentacaoMotivoDescontoModel.class).setParameter("lancamento", lancamento).getResultList();
			assertEquals(1, motivos.size());
			assertEquals(TpValeAlimentacaoMotivoDescontoType.FALTA, motivos.get(0).getMotivoDesconto());
			assertEquals(2, motivos.get(0).getDiasDesconto());
		}
	}

	@Test
	void faltaDeUmaCargaDiariaSemPerderUmDiaNaoDesconta() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		// one day of absence is exactly one daily load (8 hours), and the equal-load option is off
		ValeAlimentacaoDeTeste.configurar(sessao, folha, 1);
		processarOMesDaFolha(sessao, folha);

		try (Conexao conexao = new Conexao(sessao)) {
			SrhValeAlimentacaoLancamentoModel lancamento = lancamentoDaEntidade(conexao, sessao);
			// the rule discounts only more than one daily load: all 22 days stay
			assertEquals(22, lancamento.getDiasDeDireito());
			// compareTo ignores scale; the full monthly value stays because no day was discounted.
			assertEquals(0, ValeAlimentacaoDeTeste.VALOR_MENSAL.compareTo(lancamento.getValorAuxilio()));
			// When nothing is discounted, no discount reason row is stored for the lancamento.
			assertEquals(0, conexao.getEntityManager().createQuery("SELECT m FROM SrhValeAlimentacaoMotivoDescontoModel m WHERE m.valeAlimentacaoLancamentoModel = :lancamento")
					.setParameter("lancamento", lancamento).getResultList().size());
		}
	}

	/** Processes the payroll's competência, with its absences and lateness, through the BO. */
	private static void processarOMesDaFolha(AuxSessionModel sessao, DadosDeTeste.Folha folha) {
		// The payroll competência's month and year serve both as the processing period and as the
		// period whose absences and lateness are read.
		int mes = folha.competencia.getNrMesCompetencia();
		int ano = folha.competencia.getNrAnoCompetencia();
		// Gson accepts the unquoted keys in this JSON text, so the form is filled without setters.
		FormularioValeAlimentacaoProcessarLancamento formulario = new Gson().fromJson("{mes:" + mes + ", ano:" + ano + ", mesParaFaltasEAtrasos:" + mes
				+ ", anoParaFaltasEAtrasos:" + ano + "}", FormularioValeAlimentacaoProcessarLancamento.class);
		// The test counts only a null return from processarValeAlimentacao as success, and fails
		// on anything else.
		assertNull(new ValeAlimentacaoProcessarRemessa(sessao).processarValeAlimentacao(formulario));
	}

	/**
	 * getSingleResult throws when the entity has no lancamento or more than one, so each test
	 * relies on exactly one processed servant.
	 */
	private static SrhValeAlimentacaoLancamentoModel lancamentoDaEntidade(Conexao conexao, AuxSessionModel sessao) {
		return conexao.getEntityManager().createQuery("SELECT l FROM SrhValeAlimentacaoLancamentoModel l"
				+ " WHERE l.valeAlimentacaoLancamentoCompetencia.entidade.codEntidade = :entidade", SrhValeAlimentacaoLancamentoModel.class)
				.setParameter("entidade", sessao.getCodEntidade()).getSingleResult();
	}
}
