package es.solbetra.business.calculo.bean;

import es.solbetra.model.lancamento.SrhOutrasContribuicoesModel;

import java.util.List;
import java.util.Map;

/**
 * Lista de SrhOutrasContribuicoesModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class OutrasContribuicoesCalc extends MapaDeListas<Integer, SrhOutrasContribuicoesModel> {

	public OutrasContribuicoesCalc() {
		super();
	}

	/**
	 * The given lists are copied into new lists, so later changes to the map passed in are not
	 * seen. The elements are shared.
	 */
	public OutrasContribuicoesCalc(Map<Integer, List<SrhOutrasContribuicoesModel>> elementos) {
		super(elementos);
	}
}
