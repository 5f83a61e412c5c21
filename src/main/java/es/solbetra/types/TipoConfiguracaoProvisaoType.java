/*
 * Two bare constants, VERBA and VERBA_NAO_CALCULAR, with no attached data.
 */
package es.solbetra.types;

public enum TipoConfiguracaoProvisaoType {
	VERBA,
	VERBA_NAO_CALCULAR;
}
