package es.solbetra.business.calculo.bean;

import es.solbetra.model.movimento.SrhDiariaModel;

import java.util.List;
import java.util.Map;

/**
 * Lista de SrhDiariaModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class DiariasCalc extends MapaDeListas<Integer, SrhDiariaModel> {

	public DiariasCalc() {
		super();
	}

	public DiariasCalc(Map<Integer, List<SrhDiariaModel>> elementos) {
		super(elementos);
	}
}
