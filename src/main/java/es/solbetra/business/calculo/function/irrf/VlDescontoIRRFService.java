package es.solbetra.business.calculo.function.irrf;

import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import java.math.BigDecimal;

public class VlDescontoIRRFService {
	public BigDecimal calcular(ImpostoRendaPessoaFisicaVO impostoRendaPessoaFisicaVO, BigDecimal bigDecimal1, BigDecimal bigDecimal2, BigDecimal bigDecimal3) {
		throw new UnsupportedOperationException("GAP");
	}
}
