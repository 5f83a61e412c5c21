package es.solbetra.types;

public enum TpConfiguracaoNumeroMatriculaAutoIncrementoType {
	NR_MATRICULA_AUTOINCREMENTO_NAO;
}
