package es.solbetra.model.esocial.types.terceirafase;

public enum EsocialEventoReaberturaFechamentoType {
	S_1299,
	S_1298;
}
