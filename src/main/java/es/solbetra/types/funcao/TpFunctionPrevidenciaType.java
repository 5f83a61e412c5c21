package es.solbetra.types.funcao;

/**
 * Funções de previdência que geram item de função, com a parte da assinatura que traz os
 * parâmetros obrigatórios (usada nas mensagens de parâmetro não informado).
 */
public enum TpFunctionPrevidenciaType {
	/**
	 * Each signature lists CodAgrupador and TipoPrevidencia. The test formulas fill them as
	 * "VlDescontoPrevidencia(CodAgrupador=201, TipoPrevidencia=GERAL)".
	 */
	VLBASEPREVIDENCIA("VlBasePrevidencia(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA})"),
	ALIQUOTAPREVIDENCIA("AliquotaPrevidencia(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA})"),
	VLDESCONTOPREVIDENCIA("VlDescontoPrevidencia(CodAgrupador=Codigo, TipoPrevidencia={GERAL | PROPRIA})");

	private final String assinaturaParcial;

	private TpFunctionPrevidenciaType(String assinaturaParcial) {
		this.assinaturaParcial = assinaturaParcial;
	}

	public String getAssinaturaParcial() {
		return assinaturaParcial;
	}
}
