/*
 * Four plain constants with no fields, none used by DadosDeTeste.
 */
package es.solbetra.types.tipocodigo;

public enum TpCodigoTipoPatronalPrevidenciaType {
	PRINCIPAL,
	RATFAP,
	COMPLEMENTAR,
	TAXAADM;
}
