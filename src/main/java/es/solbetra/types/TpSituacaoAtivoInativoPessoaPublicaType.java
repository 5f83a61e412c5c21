/*
 * Plain constants telling whether a public person is active or not.
 */
package es.solbetra.types;

public enum TpSituacaoAtivoInativoPessoaPublicaType {
	ATIVO,
	NAO_ATIVO;
}
