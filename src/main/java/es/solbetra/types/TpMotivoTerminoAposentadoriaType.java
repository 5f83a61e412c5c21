package es.solbetra.types;

/**
 * Motivo da cessação do benefício (tabela 26 do eSocial); o ordinal é o código do leiaute, exceto
 * OUTROS, que é o 99.
 */
public enum TpMotivoTerminoAposentadoriaType {
	/**
	 * NAO_ENUMERADO fills ordinal 0 so OBITO lands on 1; OUTROS sits at ordinal 12 and must be
	 * written as 99 wherever the code goes out.
	 */
	NAO_ENUMERADO(""),
	OBITO("Óbito"),
	REVERSAO("Reversão"),
	DECISAO_JUDICIAL("Por decisão judicial"),
	CASSACAO("Cassação"),
	TERMINO_PRAZO("Término do prazo do benefício"),
	EXTINCAO_QUOTA("Extinção de quota"),
	NAO_HOMOLOGADO_TRIBUNAL_CONTAS("Não homologado pelo Tribunal de Contas"),
	RENUNCIA("Renúncia expressa"),
	TRANSFERENCIA_ORGAO_ADMINISTRADOR("Transferência de órgão administrador"),
	MUDANCA_CPF("Mudança de CPF do beneficiário"),
	NAO_RECADASTRAMENTO("Não recadastramento"),
	OUTROS("Outros");

	private final String description;

	private TpMotivoTerminoAposentadoriaType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
