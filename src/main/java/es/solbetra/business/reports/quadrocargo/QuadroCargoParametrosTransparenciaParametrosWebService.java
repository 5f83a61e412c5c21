package es.solbetra.business.reports.quadrocargo;

import es.solbetra.model.SrhCompetenciaModel;

public class QuadroCargoParametrosTransparenciaParametrosWebService {
	private Object idCargo;
	private Object tpCargo;
	private SrhCompetenciaModel competencia;

	public Object getIdCargo() {
		return idCargo;
	}

	public Object getTpCargo() {
		return tpCargo;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}
}
