/*
 * States of an apuração period, stored by ordinal: ABERTO 0, GERANDO 1.
 */
package es.solbetra.model.esocial.types.terceirafase;

public enum EsocialPeriodoApuracaoStatus {
	ABERTO,
	GERANDO;
}
