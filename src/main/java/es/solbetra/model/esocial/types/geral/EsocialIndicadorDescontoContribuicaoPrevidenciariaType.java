package es.solbetra.model.esocial.types.geral;

public enum EsocialIndicadorDescontoContribuicaoPrevidenciariaType {
	OPCAO_2,
	OPCAO_3;
}
