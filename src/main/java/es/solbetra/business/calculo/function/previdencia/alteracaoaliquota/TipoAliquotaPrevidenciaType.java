/*
 * Rate kinds accepted by the rate-change difference function's parameter.
 */
package es.solbetra.business.calculo.function.previdencia.alteracaoaliquota;

public enum TipoAliquotaPrevidenciaType {
	PATRONAL,
	RATFAP;
}
