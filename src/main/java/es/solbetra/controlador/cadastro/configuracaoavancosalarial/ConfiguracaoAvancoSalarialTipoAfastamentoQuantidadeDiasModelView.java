package es.solbetra.controlador.cadastro.configuracaoavancosalarial;

import es.base.TpActionType;
import es.solbetra.types.TpAcaoParaAfastamentoAvancoSalarialType;

public class ConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModelView {
	private TpActionType tpAction;
	private Integer idTipoAfastamento;
	private TpAcaoParaAfastamentoAvancoSalarialType tipoAcao;
	private Integer quantidadeDeDias;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public TpAcaoParaAfastamentoAvancoSalarialType getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
