package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.base.TpActionType;

public class ConfiguracaoAvancoSalarialTipoAfastamentoModelView {
	private TpActionType tpAction;
	private Integer idTipoAfastamento;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}
}
