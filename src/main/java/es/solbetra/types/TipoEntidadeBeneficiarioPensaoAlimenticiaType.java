/*
 * Two bare constants with no attached codes or labels.
 */
package es.solbetra.types;

public enum TipoEntidadeBeneficiarioPensaoAlimenticiaType {
	TODAS_ENTIDADE,
	ENTIDADE_ESPECIFICA;
}
