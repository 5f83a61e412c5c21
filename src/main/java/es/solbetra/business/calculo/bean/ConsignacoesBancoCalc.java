package es.solbetra.business.calculo.bean;

import es.solbetra.model.consignacao.SrhConsignacaoBancoModel;

import java.util.List;
import java.util.Map;

/**
 * Lista de SrhConsignacaoBancoModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class ConsignacoesBancoCalc extends MapaDeListas<Integer, SrhConsignacaoBancoModel> {

	public ConsignacoesBancoCalc() {
		super();
	}

	public ConsignacoesBancoCalc(Map<Integer, List<SrhConsignacaoBancoModel>> elementos) {
		super(elementos);
	}
}
