/*
 * Returns the month number of the calculation competência as a BigDecimal. It reads it straight
 * from the contexto, takes no parameters and writes nothing to the report.
 */
package es.solbetra.business.calculo.function.mes.nrmescompetenciacorrente;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;

import java.math.BigDecimal;

public class SrhNrMesCompetenciaCorrenteFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "NrMesCompetenciaCorrente";

	public SrhNrMesCompetenciaCorrenteFunction(Contexto contexto) {
		super(NOME_FUNCTION, contexto);
	}

	@Override
	public BigDecimal calcular() {
		bigDecimal = new BigDecimal(getContexto().getCompetenciaCalculo().getNrMesCompetencia());
		return bigDecimal;
	}
}
