/*
 * Yes/no flag whose ordinals are NAO 0 and SIM 1.
 */
package es.solbetra.model.esocial.types.geral;

public enum SimNaoEsocialType {
	NAO,
	SIM;
}
