/*
 * Calculates each verba of a list, in order, with a new CalculaVerba, all against the same
 * contexto and matricula lists. Each verba's summary is appended to one ResumoCalculo owned by the
 * instance. Summaries accumulate across calls to calcular, so getRc reflects everything calculated
 * so far.
 */
package es.solbetra.business.calculo.util;

import es.solbetra.business.calculo.bean.ResumoCalculo;
import es.solbetra.business.calculo.function.bean.Contexto;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.service.CalculaVerba;
import es.solbetra.model.SrhVerbaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Calcula uma lista de verbas (as incidentes numa base, as vantagens...) com as mesmas matrículas,
 * juntando o resumo de cada uma.
 */
public class CalculaVerbasIncidentes {
	private ResumoCalculo rc;

	public CalculaVerbasIncidentes(int recuoBase) {
		this.rc = new ResumoCalculo(recuoBase);
	}

	public ResumoCalculo getRc() {
		return rc;
	}

	public List<VerbaCalculada> calcular(List<SrhVerbaModel> verbas, Contexto contexto, List<MatriculaCalc> matriculas, List<MatriculaCalc> matriculasVerbas) {
		List<VerbaCalculada> calculadas = new ArrayList<VerbaCalculada>();
		// A null list returns an empty result and leaves the summary untouched.
		if (verbas == null) {
			return calculadas;
		}
		for (SrhVerbaModel verba : verbas) {
			// Each verba gets its own CalculaVerba, started with the same recuoBase as this
			// summary.
			CalculaVerba calculaVerba = new CalculaVerba(rc.getRecuoBase());
			VerbaCalculada verbaCalculada = calculaVerba.calcularVerba(verba, contexto, matriculas, matriculasVerbas);
			// The summary is appended even when the verba yields null, so its log is kept while
			// the result list skips it.
			rc.append(calculaVerba.getRc());
			if (verbaCalculada != null) {
				calculadas.add(verbaCalculada);
			}
		}
		return calculadas;
	}
}
