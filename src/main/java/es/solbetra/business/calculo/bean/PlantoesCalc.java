package es.solbetra.business.calculo.bean;

import es.solbetra.model.movimento.SrhPlantaoModel;

import java.util.List;
import java.util.Map;

/**
 * Lista de SrhPlantaoModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class PlantoesCalc extends MapaDeListas<Integer, SrhPlantaoModel> {

	public PlantoesCalc() {
		super();
	}

	/**
	 * Copies the lists, not the elements. A null map leaves this empty.
	 */
	public PlantoesCalc(Map<Integer, List<SrhPlantaoModel>> elementos) {
		super(elementos);
	}
}
