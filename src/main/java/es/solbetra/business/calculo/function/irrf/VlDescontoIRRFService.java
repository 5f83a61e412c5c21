/*
 * Computes the IRRF discount from a base, a rate and a deduction parcel, treating each null
 * argument as zero.
 */
package es.solbetra.business.calculo.function.irrf;

import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import java.math.BigDecimal;
import es.solbetra.business.calculo.function.util.Matematica;

public class VlDescontoIRRFService {
	public BigDecimal calcular(ImpostoRendaPessoaFisicaVO impostoRendaPessoaFisicaVO, BigDecimal valorBase, BigDecimal valorDeducao, BigDecimal valorAliquota) {
		// base x alíquota da faixa - parcela a deduzir, sem resultado negativo
		BigDecimal base = valorBase == null ? BigDecimal.ZERO : valorBase;
		BigDecimal deducao = valorDeducao == null ? BigDecimal.ZERO : valorDeducao;
		BigDecimal aliquota = valorAliquota == null ? BigDecimal.ZERO : valorAliquota;
		// A base of zero or less, or a zero rate, gives zero without any computation.
		if (base.signum() <= 0 || aliquota.signum() == 0) {
			return BigDecimal.ZERO;
		}
		// The rate goes through Matematica.dividirPorCem before the multiplication; a deduction
		// larger than the product gives zero.
		BigDecimal imposto = Matematica.multiplicar(base, Matematica.dividirPorCem(aliquota)).subtract(deducao);
		return imposto.signum() > 0 ? imposto : BigDecimal.ZERO;
	}
}
