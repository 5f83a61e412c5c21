package es.solbetra.business.calculo.function.irrf;

import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import java.math.BigDecimal;
import es.solbetra.business.calculo.function.util.Matematica;

public class VlDescontoIRRFService {
	public BigDecimal calcular(ImpostoRendaPessoaFisicaVO impostoRendaPessoaFisicaVO, BigDecimal bigDecimal1, BigDecimal bigDecimal2, BigDecimal bigDecimal3) {
		// base x alíquota da faixa - parcela a deduzir, sem resultado negativo
		BigDecimal base = bigDecimal1 == null ? BigDecimal.ZERO : bigDecimal1;
		BigDecimal deducao = bigDecimal2 == null ? BigDecimal.ZERO : bigDecimal2;
		BigDecimal aliquota = bigDecimal3 == null ? BigDecimal.ZERO : bigDecimal3;
		if (base.signum() <= 0 || aliquota.signum() == 0) {
			return BigDecimal.ZERO;
		}
		BigDecimal imposto = Matematica.multiplicar(base, Matematica.dividirPorCem(aliquota)).subtract(deducao);
		return imposto.signum() > 0 ? imposto : BigDecimal.ZERO;
	}
}
