/*
 * Screen row for one individual absence rule of a batch licença-prêmio configuration: absence type
 * id, action, day limit and fixed days, plus an action marker.
 */
package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel;
import es.base.TpActionType;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

public class ConfiguracaoLicencaPremioEmLoteAfastamentoModelView {
	private TpActionType tpAction;
	private Integer idTipoAfastamento;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;
	/**
	 * The matching model value is the extension that ProcessarLicencaPremioEmlote applies only
	 * when the action is PRORROGA_DIAS_FIXO.
	 */
	private Integer quantidadeDiasFixo;
	private Integer quantidadeDeDias;
	private Integer idConfiguracaoLicencaPremioEmLoteAfastamento;

	public ConfiguracaoLicencaPremioEmLoteAfastamentoModelView() {
	}

	/**
	 * Sets tpAction to IGNORE. idTipoAfastamento stays null when the model has no absence type,
	 * and the other values are copied as they are, nulls included. The no-arg constructor leaves
	 * every field null.
	 */
	public ConfiguracaoLicencaPremioEmLoteAfastamentoModelView(SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel model) {
		this.idConfiguracaoLicencaPremioEmLoteAfastamento = model.getIdConfiguracaoLicencaPremioEmLoteAfastamento();
		this.tpAction = TpActionType.IGNORE;
		if (model.getTipoAfastamento() != null) {
			this.idTipoAfastamento = model.getTipoAfastamento().getIdTipoAfastamento();
		}
		this.tipoAcao = model.getTipoAcao();
		this.quantidadeDeDias = model.getQuantidadeDeDias();
		this.quantidadeDiasFixo = model.getQuantidadeDiasFixo();
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdTipoAfastamento() {
		return idTipoAfastamento;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDiasFixo() {
		return quantidadeDiasFixo;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public Integer getIdConfiguracaoLicencaPremioEmLoteAfastamento() {
		return idConfiguracaoLicencaPremioEmLoteAfastamento;
	}
}
