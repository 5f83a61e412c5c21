/*
 * Maps each separation reason to its two-digit layout code and its full wording. The codes run
 * from "01" to "46" without gaps, in declaration order. The enum itself has no lookup from a code
 * back to a constant, so a caller holding only a code has to scan values() and compare getValue.
 */
package es.solbetra.types;

/**
 * Motivo de desligamento do eSocial (tabela 19, mtvDeslig do S-2299), na ordem dos códigos; o
 * valor é o código do leiaute.
 */
public enum TipoMotivoDesligamentoESocialType {
	/**
	 * Because codes start at 01 and never skip, every ordinal equals the code minus one:
	 * RESCISAO_01 has ordinal 0 and RESCISAO_46 has ordinal 45.
	 */
	RESCISAO_01("01", "Rescisão com justa causa, por iniciativa do empregador"),
	RESCISAO_02("02", "Rescisão sem justa causa, por iniciativa do empregador"),
	RESCISAO_03("03", "Rescisão antecipada do contrato a termo por iniciativa do empregador"),
	RESCISAO_04("04", "Rescisão antecipada do contrato a termo por iniciativa do empregado"),
	RESCISAO_05("05", "Rescisão por culpa recíproca"),
	RESCISAO_06("06", "Rescisão por término do contrato a termo"),
	RESCISAO_07("07", "Rescisão do contrato de trabalho por iniciativa do empregado"),
	RESCISAO_08("08", "Rescisão do contrato de trabalho por interesse do(a) empregado(a), nas hipóteses previstas nos arts. 394 e 483, § 1º, da CLT"),
	RESCISAO_09("09", "Rescisão por opção do empregado em virtude de falecimento do empregador individual ou empregador doméstico"),
	RESCISAO_10("10", "Rescisão por falecimento do empregado"),
	RESCISAO_11("11", "Transferência de empregado para empresa do mesmo grupo empresarial que tenha assumido os encargos trabalhistas, sem rescisão do contrato de trabalho"),
	RESCISAO_12("12", "Transferência de empregado da empresa consorciada para o consórcio que tenha assumido os encargos trabalhistas, e vice-versa, sem rescisão do contrato de trabalho"),
	RESCISAO_13("13", "Transferência de empregado de empresa ou consórcio para outra empresa ou consórcio que tenha assumido os encargos trabalhistas por motivo de sucessão, sem rescisão do contrato de trabalho"),
	RESCISAO_14("14", "Rescisão do contrato de trabalho por encerramento da empresa, de seus estabelecimentos ou supressão de parte de suas atividades"),
	/**
	 * Code 15 covers both apprenticeship grounds in one wording, while 41 and 42 give them
	 * separately.
	 */
	RESCISAO_15("15", "Rescisão do contrato de aprendizagem por desempenho insuficiente, inadaptação ou ausência injustificada do aprendiz à escola que implique perda do ano letivo"),
	RESCISAO_16("16", "Declaração de nulidade do contrato de trabalho por infringência ao inciso II do art. 37 da Constituição Federal, quando mantido o direito ao salário"),
	RESCISAO_17("17", "Rescisão indireta do contrato de trabalho"),
	/**
	 * Codes 18 through 25 and 28 through 32 name retirement, military and public-service exits
	 * rather than private-contract rescissions.
	 */
	RESCISAO_18("18", "Aposentadoria compulsória"),
	RESCISAO_19("19", "Aposentadoria por idade"),
	RESCISAO_20("20", "Aposentadoria por idade e tempo de contribuição"),
	RESCISAO_21("21", "Reforma militar"),
	RESCISAO_22("22", "Reserva militar"),
	RESCISAO_23("23", "Exoneração"),
	RESCISAO_24("24", "Demissão"),
	RESCISAO_25("25", "Vacância de cargo efetivo"),
	RESCISAO_26("26", "Rescisão do contrato de trabalho por paralisação temporária ou definitiva motivada por atos de autoridade municipal, estadual ou federal"),
	RESCISAO_27("27", "Rescisão por motivo de força maior"),
	RESCISAO_28("28", "Término da cessão/requisição"),
	RESCISAO_29("29", "Redistribuição ou reforma administrativa"),
	RESCISAO_30("30", "Mudança de regime trabalhista"),
	RESCISAO_31("31", "Reversão de reintegração"),
	RESCISAO_32("32", "Extravio de militar"),
	RESCISAO_33("33", "Rescisão por acordo entre as partes (art. 484-A da CLT)"),
	RESCISAO_34("34", "Transferência de titularidade do empregado doméstico para outro membro da entidade familiar"),
	RESCISAO_35("35", "Extinção do contrato de trabalho intermitente"),
	RESCISAO_36("36", "Mudança de CPF"),
	RESCISAO_37("37", "Remoção, em caso de alteração do órgão declarante"),
	RESCISAO_38("38", "Aposentadoria, exceto por invalidez"),
	RESCISAO_39("39", "Aposentadoria de servidor estatutário, por invalidez"),
	RESCISAO_40("40", "Término do exercício de mandato eletivo"),
	RESCISAO_41("41", "Rescisão do contrato de aprendizagem por desempenho insuficiente ou inadaptação do aprendiz"),
	RESCISAO_42("42", "Rescisão do contrato de aprendizagem por ausência injustificada do aprendiz à escola que implique perda do ano letivo"),
	RESCISAO_43("43", "Transferência de empregado de empresa considerada inapta por inexistência de fato"),
	RESCISAO_44("44", "Agrupamento contratual"),
	RESCISAO_45("45", "Exclusão de militar das Forças Armadas do serviço ativo, com efeitos financeiros"),
	RESCISAO_46("46", "Exclusão de militar das Forças Armadas do serviço ativo, sem efeitos financeiros");

	/**
	 * Codes are kept as zero-padded strings, so "1" would not match "01". Two-digit padding also
	 * makes string order agree with numeric order.
	 */
	private final String value;
	private final String description;

	private TipoMotivoDesligamentoESocialType(String value, String description) {
		this.value = value;
		this.description = description;
	}

	/**
	 * Returns the two-digit layout code, not the constant name or the ordinal.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Returns the full reason wording; some entries are long sentences rather than short labels.
	 */
	public String getDescription() {
		return description;
	}
}
