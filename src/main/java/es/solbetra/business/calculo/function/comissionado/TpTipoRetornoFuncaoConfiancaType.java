/*
 * Names where the days-worked proportion is applied in the trust-role pay difference.
 */
package es.solbetra.business.calculo.function.comissionado;

public enum TpTipoRetornoFuncaoConfiancaType {
	NIVEL_MENOS_SALARIO_PROPORCIONAL,
	NIVEL_PROPORCIONAL_MENOS_SALARIO,
	VALOR_DIFERENCA_PROPORCIONAL;
}
