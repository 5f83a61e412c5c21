/*
 * Lists the actions the individual calculation form can request, each with a fixed label that
 * getDescription returns.
 */
package es.solbetra.controlador.calculo.execucao.individual;

public enum TpAcaoCalculoIndividual {
	EXCLUIR_CALCULO("Excluir Cálculo"),
	EXECUTAR_CALCULO("Executar Cálculo"),
	SIMULAR_CALCULO("Simular Cálculo");

	private final String description;

	private TpAcaoCalculoIndividual(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
