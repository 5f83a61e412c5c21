/*
 * Enum with two constants, PORMATRICULA and then PORPESSOAFISICA.
 */
package es.solbetra.business.calculo.function.verba.vltotalvantagens.mensal;

public enum TpSomaVantensMesType {
	PORMATRICULA,
	PORPESSOAFISICA;
}
