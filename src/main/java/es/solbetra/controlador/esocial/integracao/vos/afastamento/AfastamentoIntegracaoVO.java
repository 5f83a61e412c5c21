/*
 * Wraps one SrhAfastamentoModel record, which callers read through getAfastamento.
 */
package es.solbetra.controlador.esocial.integracao.vos.afastamento;

import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;

public class AfastamentoIntegracaoVO {
	private SrhAfastamentoModel afastamento;

	public SrhAfastamentoModel getAfastamento() {
		return afastamento;
	}
}
