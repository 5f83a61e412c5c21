package es.solbetra.types;

/**
 * Parâmetro do sistema: se o número da matrícula é gerado automaticamente.
 */
public enum TpConfiguracaoNumeroMatriculaAutoIncrementoType {
	/**
	 * NAO comes first, so ordinal 0 means no auto-increment and 1 means auto-increment.
	 */
	NR_MATRICULA_AUTOINCREMENTO_NAO,
	NR_MATRICULA_AUTOINCREMENTO_SIM;
}
