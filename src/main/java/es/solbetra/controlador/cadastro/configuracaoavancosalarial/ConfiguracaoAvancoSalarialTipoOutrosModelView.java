package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.base.TpActionType;

public class ConfiguracaoAvancoSalarialTipoOutrosModelView {
	private TpActionType tpAction;
	private Object tipoOutro;
	private Object quantidadeDeDias;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Object getTipoOutro() {
		return tipoOutro;
	}

	public Object getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
