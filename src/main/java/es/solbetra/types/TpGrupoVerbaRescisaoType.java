/*
 * Groups of termination pay items: thirteenth salary or salary balance.
 */
package es.solbetra.types;

public enum TpGrupoVerbaRescisaoType {
	DECIMO,
	SALDO_SALARIO;
}
