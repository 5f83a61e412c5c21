/*
 * Screen row for one other-cause rule of a batch licença-prêmio configuration: cause type, action
 * and day limit, plus an action marker. Two helpers classify the action.
 */
package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteOutrosModel;
import es.base.TpActionType;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;
import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;

public class ConfiguracaoLicencaPremioEmLoteOutrosModelView {
	private TpActionType tpAction;
	private TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro;
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;
	private Integer quantidadeDeDias;
	private Integer idConfiguracaoLicencaPremioEmLoteOutros;

	public ConfiguracaoLicencaPremioEmLoteOutrosModelView() {
	}

	/**
	 * Sets tpAction to IGNORE and copies the other values as they are, nulls included. The no-arg
	 * constructor leaves every field null.
	 */
	public ConfiguracaoLicencaPremioEmLoteOutrosModelView(SrhConfiguracaoLicencaPremioEmLoteOutrosModel model) {
		this.idConfiguracaoLicencaPremioEmLoteOutros = model.getIdConfiguracaoLicencaPremioEmLoteOutros();
		this.tpAction = TpActionType.IGNORE;
		this.tipoOutro = model.getTipoOutro();
		this.tipoAcao = model.getTipoAcao();
		this.quantidadeDeDias = model.getQuantidadeDeDias();
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public TpTipoOutroConfiguracaoAvancoSalarialType getTipoOutro() {
		return tipoOutro;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	/**
	 * Prorroga or Prorroga dias fixo.
	 */
	public boolean isAcaoProrroga() {
		// equals is called on the constants, so a null tipoAcao returns false instead of throwing.
		return TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PRORROGA.equals(tipoAcao) || TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PRORROGA_DIAS_FIXO.equals(tipoAcao);
	}

	/**
	 * A null tipoAcao is neither PERDE nor an extension, so both helpers return false for it.
	 */
	public boolean isAcaoPerde() {
		return TpTipoAcaoConfiguracaoLicencaPremioEmLoteType.PERDE.equals(tipoAcao);
	}

	public Integer getIdConfiguracaoLicencaPremioEmLoteOutros() {
		return idConfiguracaoLicencaPremioEmLoteOutros;
	}
}
