/*
 * Kinds of position (commissioned, career, public job, political agent, special temporary, young
 * apprentice), each with the label shown for it.
 */
package es.solbetra.types;

public enum TpCargoType {
	CARGO_PROVIMENTO_COMISSAO("Cargo de provimento em comissão"),
	CARGO_PROVIMENTO_EFETIVO("Cargo de provimento efetivo"),
	EMPREGO_PUBLICO("Emprego público"),
	AGENTE_POLITICO("Agente político"),
	TEMPORARIO_REGIME_ESPECIAL("Temporário regime especial"),
	JOVEM_APRENDIZ("Jovem aprendiz");

	private final String description;

	private TpCargoType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
