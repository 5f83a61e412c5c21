package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhVerbaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Filtra, dentre as verbas de uma matrícula, as que incidem num agrupador.
 */
public class VerbasIncidentes {

	private List<SrhVerbaModel> verbas;
	private IncidenciasCalc incidencias;

	public VerbasIncidentes(List<SrhVerbaModel> verbas, IncidenciasCalc incidencias) {
		// Null arguments become empty. The given list is kept as is, so later changes to it show
		// up here.
		this.verbas = verbas == null ? new ArrayList<SrhVerbaModel>() : verbas;
		this.incidencias = incidencias == null ? new IncidenciasCalc() : incidencias;
	}

	/**
	 * Verbas da lista que incidem no agrupador, na ordem da lista e sem repetir o número da verba.
	 */
	public List<SrhVerbaModel> getVerbasIncidencias(Integer nrAgrupador) {
		List<SrhVerbaModel> incidentes = new ArrayList<SrhVerbaModel>();
		List<Integer> nrVerbasAgrupador = incidencias.getNrVerbasDoAgrupador(nrAgrupador);
		List<Integer> nrVerbasIncluidas = new ArrayList<Integer>();
		for (SrhVerbaModel verba : verbas) {
			// The first verba of each number in list order is the one kept.
			if (nrVerbasAgrupador.contains(verba.getNrVerba()) && !nrVerbasIncluidas.contains(verba.getNrVerba())) {
				incidentes.add(verba);
				nrVerbasIncluidas.add(verba.getNrVerba());
			}
		}
		return incidentes;
	}
}
