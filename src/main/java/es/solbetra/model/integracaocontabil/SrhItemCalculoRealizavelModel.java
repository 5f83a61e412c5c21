package es.solbetra.model.integracaocontabil;

import es.solbetra.model.calculo.SrhItemCalculoModel;

public class SrhItemCalculoRealizavelModel {
	private SrhRemessaContabilRealizavelModel realizavel;
	private SrhItemCalculoModel itemCalculo;

	public void setRealizavel(SrhRemessaContabilRealizavelModel realizavel) {
		this.realizavel = realizavel;
	}

	public void setItemCalculo(SrhItemCalculoModel itemCalculo) {
		this.itemCalculo = itemCalculo;
	}
}
