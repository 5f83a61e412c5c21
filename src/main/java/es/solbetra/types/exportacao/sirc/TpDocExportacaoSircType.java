package es.solbetra.types.exportacao.sirc;

/**
 * Tipo do documento informado no registro do SIRC (campo tipoDoc), pelo código numérico.
 */
public enum TpDocExportacaoSircType {
	CPF(1),
	NIS(2),
	TITULO_ELEITOR(3),
	RG(4);

	private final Integer codigo;

	private TpDocExportacaoSircType(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * Returns null for a code with no constant and for a null code, since equals(null) is false.
	 */
	public static TpDocExportacaoSircType getType(Integer codigo) {
		for (TpDocExportacaoSircType tipo : values()) {
			if (tipo.codigo.equals(codigo)) {
				return tipo;
			}
		}
		return null;
	}
}
