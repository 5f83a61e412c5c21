/*
 * Plain constants telling whether a leave is paid, unpaid, or paid as a fixed item.
 */
package es.solbetra.types;

public enum TpRemuneracaoAfastamentoType {
	REMUNERADO,
	NAO_REMUNERADO_POR_AFASTAMENTO,
	REMUNERADO_VERBA_FIXA;
}
