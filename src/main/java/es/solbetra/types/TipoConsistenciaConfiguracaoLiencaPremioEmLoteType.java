/*
 * Three bare constants with no fields, labels or methods of their own.
 */
package es.solbetra.types;

public enum TipoConsistenciaConfiguracaoLiencaPremioEmLoteType {
	CONSISTENTE,
	NAO_ATINGIDO,
	PERDIDO;
}
