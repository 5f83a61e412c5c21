/*
 * Drives CalculoRescisaoControlador by method name through Inicio.executar for a rescission on the
 * tenth day of the folhaBasica competência. A period ending the day before finds no registration,
 * an inverted period is refused, and the full month computes and stores the rescission. Setting
 * the block flag in the entity parameters then stops further runs. The checks use the JSON
 * replies, the error column of the web tasks and the stored RESCISAO items.
 */
package es.solbetra.controlador.calculo.rescisao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.brucutu.front.Inicio;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CalculoRescisaoControladorTest {

	/**
	 * Builds the period JSON with ISO dates from LocalDate.toString and the integration-agent
	 * check always off.
	 */
	private static String periodo(LocalDate inicio, LocalDate fim) {
		return "{\"dtInicioPeriodo\":\"" + inicio + "\",\"dtFimPeriodo\":\"" + fim + "\",\"checkAgenteIntegracao\":false}";
	}

	@Test
	void calculaARescisaoDoPeriodoPelaTela() throws Exception {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		LocalDate primeiroDia = LocalDate.of(folha.competencia.getNrAnoCompetencia(), folha.competencia.getNrMesCompetencia(), 1);
		LocalDate ultimoDia = primeiroDia.plusMonths(1).minusDays(1);
		// plusDays(9) on the first day gives the tenth day of the month.
		LocalDate dtRescisao = primeiroDia.plusDays(9);
		DadosDeTeste.rescisao(sessao, folha, Date.from(dtRescisao.atStartOfDay(ZoneId.systemDefault()).toInstant()));
		String controlador = CalculoRescisaoControlador.class.getName();

		String abertura = Inicio.executar(controlador, "carregarTela", "null");
		assertTrue(abertura.contains("\"calculoDisponivel\": true"), abertura);
		// The period ends on the ninth day, one day before the rescission, so no registration
		// qualifies.
		String semRescisao = Inicio.executar(controlador, "executarCalculo", periodo(primeiroDia, primeiroDia.plusDays(8)), "false");
		assertTrue(semRescisao.contains("Não foram encontradas matrículas com rescisão para cálculo no período informado."), semRescisao);
		String invertido = Inicio.executar(controlador, "executarCalculo", periodo(ultimoDia, primeiroDia), "false");
		assertTrue(invertido.contains("A data de início deve ser menor ou igual à data de fim."), invertido);

		String tela = Inicio.executar(controlador, "executarCalculo", periodo(primeiroDia, ultimoDia), "false");
		assertFalse(tela.contains("\"erro"), tela);
		try (Conexao conexao = new Conexao(sessao)) {
			// Exactly one task, with a null error: the refused calls before it created none.
			List<?> erros = conexao.getEntityManager().createQuery("SELECT t.dsErro FROM WebTarefaModel t WHERE t.entidade.codEntidade = :entidade")
					.setParameter("entidade", sessao.getCodEntidade()).getResultList();
			assertEquals(1, erros.size());
			assertEquals(null, erros.get(0));
		}
		// 10 dias de saldo: 9000.00 / dias do mês x 10; 13º de 11/12 (o mês da rescisão, com menos de 15 dias, não conta);
		// INSS do saldo por faixas (113.85 + 114.82 + 12% do que passa de 2793.88) e o do 13º sobre o teto;
		// sem IRRF: o saldo menos o INSS não passa de 5000.00 (Lei 15.270/2025)
		BigDecimal saldo = DadosDeTeste.SALARIO.multiply(BigDecimal.TEN).divide(new BigDecimal(ultimoDia.getDayOfMonth()), 2, RoundingMode.HALF_UP);
		// 11/12 of 9000.00.
		BigDecimal decimo = new BigDecimal("8250.00");
		// In a 31-day month, 2903.23 − 2793.88 = 109.35; 12% is 13.122, truncated to 13.12, so the
		// INSS is 241.79.
		BigDecimal inss = new BigDecimal("228.67").add(saldo.subtract(new BigDecimal("2793.88")).multiply(new BigDecimal("0.12")).setScale(2, RoundingMode.DOWN));
		BigDecimal inssDecimo = new BigDecimal("951.62");
		// The stored items must be exactly these five; in a 31-day month the net is 2903.23 +
		// 8250.00 − 241.79 − 951.62 = 9959.82.
		assertEquals(Map.of(DadosDeTeste.SALDO_SALARIO, saldo, DadosDeTeste.DECIMO_RESCISAO, decimo, DadosDeTeste.INSS_RESCISAO, inss, DadosDeTeste.INSS_DECIMO_RESCISAO,
				inssDecimo, DadosDeTeste.LIQUIDO_RESCISAO, saldo.add(decimo).subtract(inss).subtract(inssDecimo)),
				DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.RESCISAO));

		// Before the flag is set, the block validation returns no messages.
		assertTrue(Inicio.executar(controlador, "validarExecucaoCalculoBloqueada").contains("\"mensagens\": []"));
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			// The flag is committed in its own transaction, so the next controller call reads it.
			conexao.getEntityManager().createQuery("UPDATE SrhParametroModel p SET p.bloquearExecucaoCalculo = :sim WHERE p.entidade.codEntidade = :entidade")
					.setParameter("sim", TpSimNaoType.SIM).setParameter("entidade", sessao.getCodEntidade()).executeUpdate();
			conexao.commitTransaction();
		}
		String bloqueada = Inicio.executar(controlador, "executarCalculo", periodo(primeiroDia, ultimoDia), "false");
		assertTrue(bloqueada.contains("A execução de cálculo está bloqueada nos parâmetros do sistema."), bloqueada);
	}
}
