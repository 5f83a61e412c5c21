/*
 * Pairs each RAIS employment-link type with its layout code and official description. getValue
 * returns the code and getDescription the text, and the type has no code-to-constant lookup. Codes
 * rise with declaration order but skip numbers, so ordinal() is not the code:
 * SERVIDOR_REGIME_JURIDICO_UNICO has ordinal 4 and value 30.
 */
package es.solbetra.types;

/**
 * Tipo de vínculo empregatício da RAIS, na ordem dos códigos; o valor é o código do leiaute.
 */
public enum TpVinculoRaisType {
	/**
	 * Each PF variant sits 5 above its partner (10 and 15, 60 and 65), which separates
	 * legal-person from natural-person employers as the descriptions state.
	 */
	TRABALHADOR_URBANO_CLT_POR_PRAZO_INDETERMINADO(10, "Trabalhador urbano vinculado a empregador pessoa jurídica por contrato de trabalho regido pela CLT, por prazo indeterminado"),
	TRABALHADOR_URBANO_CLT_POR_PRAZO_INDETERMINADO_PF(15, "Trabalhador urbano vinculado a empregador pessoa física por contrato de trabalho regido pela CLT, por prazo indeterminado"),
	TRABALHADOR_RURAL_CLT_POR_PRAZO_INDETERMINADO(20, "Trabalhador rural vinculado a empregador pessoa jurídica por contrato de trabalho regido pela Lei nº 5.889/73, por prazo indeterminado"),
	TRABALHADOR_RURAL_CLT_POR_PRAZO_INDETERMINADO_PF(25, "Trabalhador rural vinculado a empregador pessoa física por contrato de trabalho regido pela Lei nº 5.889/73, por prazo indeterminado"),
	SERVIDOR_REGIME_JURIDICO_UNICO(30, "Servidor regido pelo Regime Jurídico Único (federal, estadual e municipal) e militar"),
	/**
	 * Code 31 repeats the text of 30 and adds the tie to the general social security regime, so
	 * the two must not be merged.
	 */
	SERVIDOR_REGIME_JURIDICO_UNICO_RGPS(31, "Servidor regido pelo Regime Jurídico Único (federal, estadual e municipal) e militar, vinculado ao Regime Geral de Previdência Social"),
	SERVIDOR_PUBLICO_NAO_EFETIVO(35, "Servidor público não efetivo (demissível ad nutum ou admitido por meio de legislação especial, não regido pela CLT)"),
	TRABALHADOR_AVULSO(40, "Trabalhador avulso"),
	TRABALHADOR_TEMPORARIO(50, "Trabalhador temporário, regido pela Lei nº 6.019/74"),
	APRENDIZ_CONTRATADO(55, "Aprendiz contratado nos termos do art. 428 da CLT"),
	TRABALHADOR_URBANO_CLT_POR_PRAZO_DETERMINADO(60, "Trabalhador urbano vinculado a empregador pessoa jurídica por contrato de trabalho regido pela CLT, por tempo determinado ou obra certa"),
	TRABALHADOR_URBANO_CLT_POR_PRAZO_DETERMINADO_PF(65, "Trabalhador urbano vinculado a empregador pessoa física por contrato de trabalho regido pela CLT, por tempo determinado ou obra certa"),
	TRABALHADOR_RURAL_CLT_POR_PRAZO_DETERMINADO(70, "Trabalhador rural vinculado a empregador pessoa jurídica por contrato de trabalho regido pela Lei nº 5.889/73, por prazo determinado"),
	TRABALHADOR_RURAL_CLT_POR_PRAZO_DETERMINADO_PF(75, "Trabalhador rural vinculado a empregador pessoa física por contrato de trabalho regido pela Lei nº 5.889/73, por prazo determinado"),
	DIRETOR_SEM_VINCULO_COM_FGTS(80, "Diretor sem vínculo empregatício para o qual a empresa/entidade tenha optado por recolhimento ao FGTS"),
	/**
	 * The last four codes (90, 95, 96, 97) are fixed-term contracts told apart by the law that
	 * governs each one.
	 */
	CONTRATO_DE_TRABALHO_POR_PRAZO_DETERMINADO_LEI_9601(90, "Contrato de trabalho por prazo determinado, regido pela Lei nº 9.601/98"),
	CONTRATO_DE_TRABALHO_POR_PRAZO_DETERMINADO_LEI_8745(95, "Contrato de trabalho por tempo determinado, regido pela Lei nº 8.745/93"),
	CONTRATO_DE_TRABALHO_POR_PRAZO_DETERMINADO_LEI_ESTADUAL(96, "Contrato de trabalho por prazo determinado, regido por lei estadual"),
	CONTRATO_DE_TRABALHO_POR_PRAZO_DETERMINADO_LEI_MUNICIPAL(97, "Contrato de trabalho por prazo determinado, regido por lei municipal");

	private final Integer value;
	private final String description;

	private TpVinculoRaisType(Integer value, String description) {
		this.value = value;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the layout code rather than the ordinal. For example, TRABALHADOR_AVULSO gives 40
	 * while its ordinal is 7.
	 */
	public Integer getValue() {
		return value;
	}
}
