/*
 * Plain constants choosing the base value for the length-of-service bonus.
 */
package es.solbetra.types;

public enum TpValorBaseParaCalculoAdicionalTempoServico {
	AGRUPADOR,
	SALARIOINICIALCARGO,
	SALARIOINICIALCARGOPROPORCIONAL;
}
