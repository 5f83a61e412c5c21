package es.solbetra.types;

public enum TpAgrupadorRelatorioProvisaoType {
	LOCAL,
	UNIDADE,
	ORGAO;

	public Object getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
