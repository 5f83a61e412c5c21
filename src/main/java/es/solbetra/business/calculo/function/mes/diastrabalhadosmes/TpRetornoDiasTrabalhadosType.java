/*
 * Return modes read by SrhDiasTrabalhadosMesPorParametroFunction: the whole month or the days
 * worked.
 */
package es.solbetra.business.calculo.function.mes.diastrabalhadosmes;

public enum TpRetornoDiasTrabalhadosType {
	INTEGRAL,
	PROPORCIONAL;
}
