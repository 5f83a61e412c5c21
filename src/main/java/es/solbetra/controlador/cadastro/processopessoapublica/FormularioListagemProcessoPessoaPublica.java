/*
 * Listing filter of a registration number and a process type, exposed only through getters.
 */
package es.solbetra.controlador.cadastro.processopessoapublica;

import es.solbetra.types.TpProcessoSrhType;

public class FormularioListagemProcessoPessoaPublica {
	private Integer matricula;
	private TpProcessoSrhType tipoProcesso;

	public Integer getMatricula() {
		return matricula;
	}

	public TpProcessoSrhType getTipoProcesso() {
		return tipoProcesso;
	}
}
