package es.solbetra.business.calculo.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Incidências: para cada número de agrupador, os números das verbas que incidem nele.
 */
public class IncidenciasCalc extends MapaDeListas<Integer, Integer> {

	public IncidenciasCalc() {
		super();
	}

	public IncidenciasCalc(Map<Integer, List<Integer>> elementos) {
		super(elementos);
	}

	/**
	 * Números das verbas que incidem no agrupador; lista vazia quando o agrupador não tem verbas.
	 */
	public List<Integer> getNrVerbasDoAgrupador(Integer nrAgrupador) {
		List<Integer> verbas = getElementos().get(nrAgrupador);
		// An unknown agrupador gives a new empty list. A known one returns the stored list itself,
		// so changes to it alter the map.
		return verbas == null ? new ArrayList<Integer>() : verbas;
	}

	public boolean isVerbaIncideNoAgrupador(Integer nrVerba, Integer nrAgrupador) {
		return getNrVerbasDoAgrupador(nrAgrupador).contains(nrVerba);
	}
}
