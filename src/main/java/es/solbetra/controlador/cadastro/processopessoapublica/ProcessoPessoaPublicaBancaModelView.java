/*
 * Row of a banca list: an action marker and a pessoa pública id, exposed only through getters.
 */
package es.solbetra.controlador.cadastro.processopessoapublica;

import es.base.TpActionType;

public class ProcessoPessoaPublicaBancaModelView {
	private TpActionType tpAction;
	private Integer idPessoaPublica;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}
}
