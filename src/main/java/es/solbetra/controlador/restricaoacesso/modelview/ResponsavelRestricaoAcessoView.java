package es.solbetra.controlador.restricaoacesso.modelview;

import es.base.TpActionType;

public class ResponsavelRestricaoAcessoView {
	private Integer idResponsavelRestricaoAcesso;
	private TpActionType tpAction;
	private Integer codPessoa;

	public Integer getIdResponsavelRestricaoAcesso() {
		return idResponsavelRestricaoAcesso;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}
}
