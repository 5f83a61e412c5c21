/*
 * Supplier kinds for FORNECEDOR mode; MATRICULA yields the enrollee's own code.
 */
package es.solbetra.business.calculo.function.contabil.fornecedor.codpessoa;

public enum TpFornecedorType {
	ENTIDADE,
	PREVIDENCIA,
	MATRICULA;
}
