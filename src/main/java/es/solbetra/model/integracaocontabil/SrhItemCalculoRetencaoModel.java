package es.solbetra.model.integracaocontabil;

import es.solbetra.model.calculo.SrhItemCalculoModel;

public class SrhItemCalculoRetencaoModel {
	private SrhRemessaContabilRetencaoModel retencao;
	private SrhItemCalculoModel itemCalculo;

	public void setRetencao(SrhRemessaContabilRetencaoModel retencao) {
		this.retencao = retencao;
	}

	public void setItemCalculo(SrhItemCalculoModel itemCalculo) {
		this.itemCalculo = itemCalculo;
	}
}
