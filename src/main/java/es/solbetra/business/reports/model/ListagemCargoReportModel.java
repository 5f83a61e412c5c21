/*
 * Holds a cargo id and a cargo type as untyped Object values, plus a raw list of cargos and a
 * competencia text, each set separately.
 */
package es.solbetra.business.reports.model;

import java.util.List;

public class ListagemCargoReportModel {
	private Object idSrhCargo;
	private Object tpCargo;
	/**
	 * A raw List, so element types are not checked when it is set.
	 */
	private List cargos;
	private String competencia;

	public void setCargos(List cargos) {
		this.cargos = cargos;
	}

	public Object getIdSrhCargo() {
		return idSrhCargo;
	}

	public Object getTpCargo() {
		return tpCargo;
	}

	public void setIdSrhCargo(Object idSrhCargo) {
		this.idSrhCargo = idSrhCargo;
	}

	public void setTpCargo(Object tpCargo) {
		this.tpCargo = tpCargo;
	}

	public void setCompetencia(String competencia) {
		this.competencia = competencia;
	}
}
