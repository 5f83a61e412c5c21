/*
 * Two classification values, PESSOA_FISICA and PESSOA_PUBLICA, with no extra data.
 */
package es.solbetra.business.reports.selecaodecampos.type;

public enum TpClassificacaoDadosParaSelecaoType {
	PESSOA_FISICA,
	PESSOA_PUBLICA;
}
