/*
 * Exposes a cargo id, a cargo type and a competencia model through getters; each one is null until
 * it is assigned.
 */
package es.solbetra.business.reports.quadrocargo;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCargoType;

public class QuadroCargoParametrosTransparenciaParametrosWebService {
	private Integer idCargo;
	private TpCargoType tpCargo;
	private SrhCompetenciaModel competencia;

	public Integer getIdCargo() {
		return idCargo;
	}

	public TpCargoType getTpCargo() {
		return tpCargo;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}
}
