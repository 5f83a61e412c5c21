package es.solbetra.model.integracaocontabil;

import es.solbetra.model.calculo.SrhItemCalculoModel;

public class SrhItemCalculoEmpenhoModel {
	private SrhItemCalculoModel itemCalculo;
	private SrhRemessaContabilEmpenhoModel empenho;

	public SrhItemCalculoModel getItemCalculo() {
		return itemCalculo;
	}

	public void setEmpenho(SrhRemessaContabilEmpenhoModel empenho) {
		this.empenho = empenho;
	}

	public void setItemCalculo(SrhItemCalculoModel itemCalculo) {
		this.itemCalculo = itemCalculo;
	}
}
