/*
 * Two bare constants with no fields, labels or methods of their own.
 */
package es.solbetra.types;

public enum IdentificacaoCompetenciaAfastamentoType {
	INICIODOAFASTAMENTO,
	ANTERIORAOAFASTAMENTO;
}
