package es.solbetra.business.calculo.util.lei152702025;

import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.model.SrhCompetenciaModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Redução do IRRF mensal da Lei 15.270/2025, a partir da competência 01/2026: rendimentos
 * tributáveis até R$ 5.000,00 ficam isentos; de R$ 5.000,01 a R$ 7.350,00 a redução é
 * R$ 978,62 - 0,133145 x rendimentos.
 */
public class ImpostoRendaPessoaFisicaLei152702025 {

	/**
	 * Year × 100 + month. Example: 01/2026 gives 202601, while 12/2025 gives 202512 and is not
	 * vigente.
	 */
	private static final int COMPETENCIA_INICIO_VIGENCIA = 202601;
	private static final BigDecimal LIMITE_ISENCAO = new BigDecimal("5000.00");
	private static final BigDecimal LIMITE_REDUCAO = new BigDecimal("7350.00");
	private static final BigDecimal PARCELA_REDUCAO = new BigDecimal("978.62");
	private static final BigDecimal FATOR_REDUCAO = new BigDecimal("0.133145");

	private ImpostoRendaPessoaFisicaLei152702025() {
	}

	private static boolean isVigente(SrhCompetenciaModel competencia) {
		// A null competência, year or month counts as not vigente.
		return competencia != null && competencia.getNrAnoCompetencia() != null && competencia.getNrMesCompetencia() != null
				&& competencia.getNrAnoCompetencia() * 100 + competencia.getNrMesCompetencia() >= COMPETENCIA_INICIO_VIGENCIA;
	}

	/**
	 * Isento quando a lei vige na competência e os rendimentos não passam de R$ 5.000,00.
	 */
	public static boolean ehIsentoLei152702025(BigDecimal rendimentos, ImpostoRendaPessoaFisicaVO tabela, SrhCompetenciaModel competencia) {
		// Exactly 5000.00 is still exempt.
		if (!isVigente(competencia) || rendimentos == null) {
			return false;
		}
		return rendimentos.compareTo(LIMITE_ISENCAO) <= 0;
	}

	/**
	 * Redução do imposto para rendimentos entre R$ 5.000,01 e R$ 7.350,00 (zero fora disso ou antes
	 * da vigência).
	 */
	public static BigDecimal calcularDeducao(BigDecimal rendimentos, ImpostoRendaPessoaFisicaVO tabela, SrhCompetenciaModel competencia) {
		if (!isVigente(competencia) || rendimentos == null) {
			return BigDecimal.ZERO;
		}
		// Both limits are inclusive for the behaviour. 5000.00 is handled by the exemption, and
		// anything above 7350.00 gets no reduction.
		if (rendimentos.compareTo(LIMITE_ISENCAO) <= 0 || rendimentos.compareTo(LIMITE_REDUCAO) > 0) {
			return BigDecimal.ZERO;
		}
		// Example: 6000.00 gives 978.62 − 798.87 = 179.75. At 7350.00 the result is 978.62 −
		// 978.61575 = 0.00425, which rounds to 0.00 and is returned as ZERO.
		BigDecimal reducao = PARCELA_REDUCAO.subtract(FATOR_REDUCAO.multiply(rendimentos)).setScale(2, RoundingMode.HALF_UP);
		return reducao.compareTo(BigDecimal.ZERO) > 0 ? reducao : BigDecimal.ZERO;
	}
}
