/*
 * Runs the RGPS patronal correction over every calculation passed in, with no filter by type or
 * registration. The rate comes from the first previdência of type RGPS returned by PrevidenciaBO,
 * using its table in force at the competência.
 */
package es.solbetra.business.calculo.ajustepatronais;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.previdencia.PrevidenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPrevidenciaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpPrevidenciaType;

import java.util.List;

/**
 * Ajuste do patronal RGPS dos cálculos de férias, com a tabela RGPS vigente na competência.
 */
public class AjustePatronalFeriasRGPSBO {

	private CalculoDAO calculoDAO;

	public AjustePatronalFeriasRGPSBO(CalculoDAO calculoDAO) {
		this.calculoDAO = calculoDAO;
	}

	public void executar(List<SrhCalculoModel> calculos, SrhCompetenciaModel competencia) {
		List<SrhPrevidenciaModel> previdencias = new PrevidenciaBO(calculoDAO).getAllPrevidencias();
		if (previdencias == null) {
			return;
		}
		for (SrhPrevidenciaModel previdencia : previdencias) {
			if (TpPrevidenciaType.RGPS.equals(previdencia.getTpPrevidencia())) {
				SrhPrevidenciaVigenciaModel vigencia = previdencia.getTabelaVigenteEm(competencia);
				if (vigencia != null) {
					// The result object is discarded. The constructor itself changes the items.
					new AjustePatronalRGPS(calculos, vigencia.getVlAliquotaPatronal());
				}
				// Stops at the first RGPS previdência even when it has no table in force, so later
				// RGPS entries are never tried.
				return;
			}
		}
	}
}
