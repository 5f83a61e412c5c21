/*
 * Returns the per-dependant deduction of the IRRF table in force for the context, independent of
 * any person or registration, and logs it.
 */
package es.solbetra.business.calculo.function.irrf.vldeducaopordependente;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.irrf.IrrfFunctionUtil;
import java.math.BigDecimal;

/**
 * Dedução por dependente da tabela de IRRF vigente.
 */
public class SrhVlDeducaoPorDependenteIRRFFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "VlDeducaoPorDependenteIRRF";

	public SrhVlDeducaoPorDependenteIRRFFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// No count is applied here; multiplying by the number of dependants is left to callers
		// such as the per-person deduction function.
		bigDecimal = IrrfFunctionUtil.tabela(getContexto()).getVlAbateDependente();
		rc.append("Dedução por dependente: " + bigDecimal);
		return bigDecimal;
	}
}
