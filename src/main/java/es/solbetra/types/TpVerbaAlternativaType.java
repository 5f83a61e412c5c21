/*
 * Plain constants classing an alternative pay item as an earning, a deduction or informative.
 */
package es.solbetra.types;

public enum TpVerbaAlternativaType {
	VANTAGEM,
	DESCONTO,
	INFORMATIVA;
}
