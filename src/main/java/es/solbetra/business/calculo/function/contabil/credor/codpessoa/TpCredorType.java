/*
 * Creditor kinds for CREDOR mode; REPBANCARIO takes the default branch.
 */
package es.solbetra.business.calculo.function.contabil.credor.codpessoa;

public enum TpCredorType {
	ENTIDADE,
	PREVIDENCIA,
	BENEFICIARIO,
	BANCO,
	REPBANCARIO;
}
