package es.solbetra.types.funcao;

public enum TpCategoriaFuncaoType {
	IRRF;
}
