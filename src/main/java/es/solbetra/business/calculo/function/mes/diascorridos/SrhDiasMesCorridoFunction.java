/*
 * Returns the number of calendar days in the month taken from the parameters and writes it to the
 * trace.
 */
package es.solbetra.business.calculo.function.mes.diascorridos;

import es.solbetra.business.calculo.function.SrhAbstractFunctionBigDecimal;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.util.Parametros;

import java.math.BigDecimal;
import es.solbetra.business.calculo.function.mes.DiasCompetencia;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhDiasMesCorridoFunction extends SrhAbstractFunctionBigDecimal {

	private static final String NOME_FUNCTION = "DiasMesCorrido";

	private Parametros parametros;

	public SrhDiasMesCorridoFunction(Contexto contexto, Parametros parametros) {
		super(NOME_FUNCTION, contexto);
		this.parametros = parametros;
	}

	@Override
	public BigDecimal calcular() {
		rc.appendRecuo();
		SrhCompetenciaModel competencia = obterCompetencia(parametros);
		// diasCalendario takes only the month, not the context, unlike the diasDoMes used by other
		// functions here.
		bigDecimal = new BigDecimal(DiasCompetencia.diasCalendario(competencia));
		rc.append("Dias corridos de " + competencia.getNrMesCompetencia() + "/" + competencia.getNrAnoCompetencia() + ": " + bigDecimal);
		return bigDecimal;
	}
}
