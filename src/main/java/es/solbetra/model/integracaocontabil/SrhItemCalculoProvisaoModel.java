package es.solbetra.model.integracaocontabil;

import es.solbetra.model.calculo.SrhItemCalculoModel;

public class SrhItemCalculoProvisaoModel {
	private SrhRemessaContabilProvisaoModel provisao;
	private SrhItemCalculoModel itemCalculo;

	public void setProvisao(SrhRemessaContabilProvisaoModel provisao) {
		this.provisao = provisao;
	}

	public void setItemCalculo(SrhItemCalculoModel itemCalculo) {
		this.itemCalculo = itemCalculo;
	}
}
