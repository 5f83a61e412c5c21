package es.solbetra.business.calculo.bean;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorNivelSalarialModel;

import java.util.List;
import java.util.Map;

/**
 * Lista de SrhServidorNivelSalarialModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class ServidoresNiveisSalariaisCalc extends MapaDeListas<Integer, SrhServidorNivelSalarialModel> {

	public ServidoresNiveisSalariaisCalc() {
		super();
	}

	/**
	 * Merges the given map into new lists. A null map leaves this empty.
	 */
	public ServidoresNiveisSalariaisCalc(Map<Integer, List<SrhServidorNivelSalarialModel>> elementos) {
		super(elementos);
	}
}
