/*
 * Single constant BRUTA, with no fields or methods.
 */
package es.solbetra.types.tipocodigo;

public enum TpCodigoTipoBasePrevidenciaType {
	BRUTA;
}
