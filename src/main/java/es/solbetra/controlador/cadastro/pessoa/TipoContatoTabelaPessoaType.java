/*
 * Three constants, PRINCIPAL, FAX and CELULAR, that classify a person's contact entry.
 */
package es.solbetra.controlador.cadastro.pessoa;

public enum TipoContatoTabelaPessoaType {
	PRINCIPAL,
	FAX,
	CELULAR;
}
