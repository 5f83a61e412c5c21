/*
 * Plain constants selecting salaries, active or inactive servants, with no fields.
 */
package es.solbetra.types;

public enum TpRelacaoServidoresType {
	SALARIOS,
	ATIVOS,
	INATIVOS;
}
