package es.solbetra.types;

public enum TpPessoaPublicaParaRelatorioQuadroFuncionalType {
	RECEBIDO_SEM_ONUS,
	LICENCIADO,
	TEMPORARIO;

	public String getDescription() {
		throw new UnsupportedOperationException("GAP");
	}
}
