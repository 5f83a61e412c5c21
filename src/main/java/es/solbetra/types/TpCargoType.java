package es.solbetra.types;

public enum TpCargoType {
	CARGO_PROVIMENTO_COMISSAO,
	CARGO_PROVIMENTO_EFETIVO,
	EMPREGO_PUBLICO,
	AGENTE_POLITICO,
	TEMPORARIO_REGIME_ESPECIAL,
	JOVEM_APRENDIZ;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
