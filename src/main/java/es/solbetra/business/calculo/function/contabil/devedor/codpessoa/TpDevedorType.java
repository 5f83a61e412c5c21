package es.solbetra.business.calculo.function.contabil.devedor.codpessoa;

/**
 * De quem o valor é devido na contabilização (função CodPessoaDevedor).
 */
public enum TpDevedorType {
	/**
	 * The only debtor type that calcular resolves to a code.
	 */
	PREVIDENCIA;
}
