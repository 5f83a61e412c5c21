/*
 * Five constants; DadosDeTeste marks its previdência discount verbas with PREVIDENCIA as
 * tipoLancamento.
 */
package es.solbetra.types.tipocodigo;

public enum TpCodigoSistemaType {
	DECIMO,
	PREVIDENCIA,
	LIQUIDO_FERIAS,
	PREVIDENCIA_COMPLEMENTAR,
	SALARIO_MATERNIDADE;
}
