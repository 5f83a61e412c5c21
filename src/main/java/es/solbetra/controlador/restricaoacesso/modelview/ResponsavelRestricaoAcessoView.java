package es.solbetra.controlador.restricaoacesso.modelview;

import es.base.TpActionType;

public class ResponsavelRestricaoAcessoView {
	private Object idResponsavelRestricaoAcesso;
	private TpActionType tpAction;
	private Integer codPessoa;

	public Object getIdResponsavelRestricaoAcesso() {
		return idResponsavelRestricaoAcesso;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}
}
