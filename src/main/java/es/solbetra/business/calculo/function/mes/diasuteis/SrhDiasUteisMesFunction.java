/*
 * Returns the working days of the chosen month, taken from DiasCompetencia.diasUteis with the
 * shared context, and writes the month and the count to the trace.
 */
package es.solbetra.business.calculo.function.mes.diasuteis;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.business.calculo.function.util.Parametros;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;

/**
 * Dias úteis do mês (informado ou o do cálculo): segunda a sábado, sem os feriados do calendário.
 */
public class SrhDiasUteisMesFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasUteisMes";

	private Parametros parametros;

	public SrhDiasUteisMesFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		// diasUteis receives the context as well as the month, unlike diasCalendario in
		// SrhDiasMesCorridoFunction.
		bigDecimal = new BigDecimal(DiasCompetencia.diasUteis(getContexto(), competencia));
		rc.append("Dias úteis de " + competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia() + ": " + bigDecimal);
		return bigDecimal;
	}
}
