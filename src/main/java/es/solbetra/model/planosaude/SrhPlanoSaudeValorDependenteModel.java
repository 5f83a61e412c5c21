package es.solbetra.model.planosaude;

import java.math.BigDecimal;

public class SrhPlanoSaudeValorDependenteModel {
	private int idade;
	private BigDecimal valor;

	public int getIdade() {
		return idade;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
