/*
 * Two bare constants, CPF and CNPJ, with no attached data.
 */
package es.solbetra.types;

public enum TipoInscricaoAdvogadoRRAType {
	CPF,
	CNPJ;
}
