package es.solbetra.types;

public enum TpDataBaseType {
	DATA_EFETIVCAO,
	DATA_EXERCICIO,
	DATA_NOMEACAO;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
