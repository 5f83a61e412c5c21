package es.solbetra.types.funcao;

/**
 * Categoria do item de função gravado com o item do cálculo (SrhItemFuncaoCalculoModel); gravada
 * pelo ordinal.
 */
public enum TpCategoriaFuncaoType {
	/**
	 * Stored by ordinal, so add new categories only at the end.
	 */
	IRRF,
	PREVIDENCIA,
	PREVIDENCIA_COMPLEMENTAR,
	FGTS,
	CODIGO_VD,
	ACUMULADOR;
}
