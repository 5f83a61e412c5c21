/*
 * Two bare constants, PRIMEIRO and ULTIMO, with no attached data.
 */
package es.solbetra.types;

public enum IdentificacaoDoPlanoDeSaudeType {
	PRIMEIRO,
	ULTIMO;
}
