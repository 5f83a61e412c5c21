/*
 * Read-only summary of a batch licença-prêmio configuration for the listing screen. Its only
 * constructor copies the id, description, base-date type, start of validity and interval of years
 * from the model.
 */
package es.solbetra.controlador.cadastro.licencapremio.configuracaolote;

import es.solbetra.types.TpDataBaseType;
import java.util.Date;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;

public class ConfiguracaoLicencaPremioEmLoteModelView {
	private Integer idConfiguracaoLicencaPremioEmLote;
	private String descricao;
	private TpDataBaseType tipoDataBase;
	private Date dataInicioVigencia;
	/**
	 * The model's value sets the length of each acquisition period in years. When it is null,
	 * ProcessarLicencaPremioEmlote marks each matrícula NAO_ATINGIDO.
	 */
	private Integer intervaloDeAnos;

	public ConfiguracaoLicencaPremioEmLoteModelView(SrhConfiguracaoLicencaPremioEmLoteModel model) {
		this.idConfiguracaoLicencaPremioEmLote = model.getIdConfiguracaoLicencaPremioEmLote();
		this.descricao = model.getDescricao();
		this.tipoDataBase = model.getTipoDataBase();
		this.dataInicioVigencia = model.getDataInicioVigencia();
		this.intervaloDeAnos = model.getIntervaloDeAnos();
	}

	public Integer getIdConfiguracaoLicencaPremioEmLote() {
		return idConfiguracaoLicencaPremioEmLote;
	}

	public String getDescricao() {
		return descricao;
	}

	public TpDataBaseType getTipoDataBase() {
		return tipoDataBase;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public Integer getIntervaloDeAnos() {
		return intervaloDeAnos;
	}
}
