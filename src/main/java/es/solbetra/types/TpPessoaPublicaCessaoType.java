package es.solbetra.types;

public enum TpPessoaPublicaCessaoType {
	RECEBIDO_SEM_ONUS,
	CEDIDO_COM_ONUS,
	CEDIDO_SEM_ONUS,
	RECEBIDO_COM_ONUS;

	public static Object opcoesParaSelect() {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
