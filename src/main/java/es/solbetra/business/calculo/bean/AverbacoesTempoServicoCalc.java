package es.solbetra.business.calculo.bean;

import es.solbetra.model.lancamento.averbacaotemposervico.SrhAverbacaoTempoServicoModel;

import java.util.List;
import java.util.Map;

/**
 * Lista de SrhAverbacaoTempoServicoModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class AverbacoesTempoServicoCalc extends MapaDeListas<Integer, SrhAverbacaoTempoServicoModel> {

	public AverbacoesTempoServicoCalc() {
		super();
	}

	public AverbacoesTempoServicoCalc(Map<Integer, List<SrhAverbacaoTempoServicoModel>> elementos) {
		super(elementos);
	}
}
