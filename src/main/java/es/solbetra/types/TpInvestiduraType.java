package es.solbetra.types;

public enum TpInvestiduraType {
	CEDIDO,
	ELEITO,
	NOMEADO,
	COVID_19,
	TESTE_SELETIVO,
	CONCURSO_PUBLICO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
