/*
 * Tests the complement of the 13th salary's second installment in month 12. With no second
 * installment calculated yet, nothing runs. Once the installment is calculated, a raise applies
 * from the competência's first day and a net verba exists for the complement type, the complement
 * runs once and stores only the difference.
 */
package es.solbetra.business.calculo.decimo.segundaparcelacomplementar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.DadosDeTeste;
import es.solbetra.SessaoDeTeste;
import es.solbetra.business.calculo.decimo.segundaparcela.ExecucaoCalculoSegParDecimoBO;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ExecucaoCalculoSegParDecimoComplBOTest {

	/**
	 * Verba number for the complement's net, created below with the formula VlTotalLiquido().
	 */
	private static final int LIQUIDO_COMPLEMENTO_DECIMO = 90006;

	@Test
	void complementaOTerceiroPagoComOReajusteDeDezembro() {
		AuxSessionModel sessao = SessaoDeTeste.nova();
		sessao.setNrMesCorrente(12);
		DadosDeTeste.Folha folha = DadosDeTeste.folhaBasica(sessao);
		try (Conexao conexao = new Conexao(sessao)) {
			// sem a segunda parcela calculada no exercício, não há o que complementar
			assertEquals(0, new ExecucaoCalculoSegParDecimoComplBO(new DaoBase(conexao, sessao)).processar(null, false).getQtdeCalculosExecutados());
		}
		try (Conexao conexao = new Conexao(sessao)) {
			// The second installment has to be calculated first; its 9000.00 is the amount the
			// complement subtracts.
			new ExecucaoCalculoSegParDecimoBO(sessao, conexao).processar(null, false, false);
		}
		BigDecimal reajustado = new BigDecimal("9600.00");
		DadosDeTeste.reajuste(sessao, folha, folha.competencia.getPrimeiroDia(), reajustado);
		// o líquido do complemento, que não tem verba de desconto
		try (Conexao conexao = new Conexao(sessao)) {
			conexao.beginTransaction();
			DadosDeTeste.verba(conexao, sessao, LIQUIDO_COMPLEMENTO_DECIMO, "Líquido do complemento do 13º", TpCalculoType.DECIMO_2A_PARCELA_COMP, TpVerbaType.BASE_CALCULO,
					"VlTotalLiquido()");
			conexao.commitTransaction();
		}

		try (Conexao conexao = new Conexao(sessao)) {
			assertEquals(1, new ExecucaoCalculoSegParDecimoComplBO(new DaoBase(conexao, sessao)).processar(null, false).getQtdeCalculosExecutados());
		}
		// o 13º com o novo valor (12/12 de 9600.00) menos o já pago na segunda parcela (9000.00)
		BigDecimal complemento = reajustado.subtract(DadosDeTeste.SALARIO);
		// The complement is 9600.00 - 9000.00 = 600.00, and with no discount the net equals that
		// same amount.
		assertEquals(Map.of(DadosDeTeste.COMPLEMENTO_DECIMO, complemento, LIQUIDO_COMPLEMENTO_DECIMO, complemento),
				DadosDeTeste.itensGravados(sessao, folha, TpCalculoType.DECIMO_2A_PARCELA_COMP));
	}
}
