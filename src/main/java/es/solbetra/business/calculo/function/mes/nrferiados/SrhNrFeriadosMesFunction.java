/*
 * Returns, as a BigDecimal, the holiday count that DiasCompetencia.feriadosForaDomingo gives for a
 * resolved competência, and logs it with the month and year.
 */
package es.solbetra.business.calculo.function.mes.nrferiados;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;

/**
 * Feriados do mês (informado ou o do cálculo) que não caem no domingo.
 */
public class SrhNrFeriadosMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "NrFeriadosMes";

	private Parametros parametros;

	public SrhNrFeriadosMesFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		// The competência comes from the parameters through obterCompetencia. The contexto is
		// passed to the holiday count as well, so the lookup can use the current calculation's
		// data.
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		bigDecimal = new BigDecimal(DiasCompetencia.feriadosForaDomingo(getContexto(), competencia));
		rc.append("Feriados de " + competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia() + ": " + bigDecimal);
		return bigDecimal;
	}
}
