/*
 * One row of the responsible people list on the access restriction screen. It carries the saved
 * id, the action to apply, and the person's code and name.
 */
package es.solbetra.controlador.restricaoacesso.modelview;

import es.base.TpActionType;
import es.solbetra.model.restricaoacesso.SrhRestricaoAcessoResponsavelModel;

public class ResponsavelRestricaoAcessoView {
	private Integer idResponsavelRestricaoAcesso;
	private TpActionType tpAction;
	private Integer codPessoa;
	private String nmPessoa;

	public ResponsavelRestricaoAcessoView() {
	}

	/**
	 * A saved row: shown as it is (IGNORE) until the screen marks it otherwise.
	 */
	public ResponsavelRestricaoAcessoView(SrhRestricaoAcessoResponsavelModel model) {
		this.idResponsavelRestricaoAcesso = model.getIdRestricaoAcessoResp();
		this.tpAction = TpActionType.IGNORE;
		// A model with no linked person leaves code and name null. The row id and the IGNORE
		// action are still set.
		if (model.getSrhPessoaFisica() != null) {
			this.codPessoa = model.getSrhPessoaFisica().getCodPessoa();
			this.nmPessoa = model.getSrhPessoaFisica().getNome();
		}
	}

	public Integer getIdResponsavelRestricaoAcesso() {
		return idResponsavelRestricaoAcesso;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public String getNmPessoa() {
		return nmPessoa;
	}
}
