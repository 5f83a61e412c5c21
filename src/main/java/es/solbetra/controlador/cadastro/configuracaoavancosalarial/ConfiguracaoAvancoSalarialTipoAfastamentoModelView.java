package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.base.TpActionType;

public class ConfiguracaoAvancoSalarialTipoAfastamentoModelView {
	private TpActionType tpAction;
	private Object idTipoAfastamento;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Object getIdTipoAfastamento() {
		return idTipoAfastamento;
	}
}
