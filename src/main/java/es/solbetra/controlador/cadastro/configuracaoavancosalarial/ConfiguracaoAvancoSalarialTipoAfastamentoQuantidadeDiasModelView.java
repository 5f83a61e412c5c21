package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.base.TpActionType;
import es.solbetra.types.TpAcaoParaAfastamentoAvancoSalarialType;

public class ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView {
	private TpActionType tpAction;
	private Object idTipoAfastamento;
	private TpAcaoParaAfastamentoAvancoSalarialType tipoAcao;
	private Object quantidadeDeDias;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Object getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public TpAcaoParaAfastamentoAvancoSalarialType getTipoAcao() {
		return tipoAcao;
	}

	public Object getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
