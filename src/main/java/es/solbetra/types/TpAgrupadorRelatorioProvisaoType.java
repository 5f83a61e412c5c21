package es.solbetra.types;

public enum TpAgrupadorRelatorioProvisaoType {
	LOCAL,
	UNIDADE,
	ORGAO;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
