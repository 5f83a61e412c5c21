/*
 * Maps one SRH_CONFIGURACAOLICENCAPREMIOEMLOTEOUTROS row, a child of
 * SrhConfiguracaoLicencaPremioEmLoteModel that pairs an action type and a day count with a
 * tipoOutro instead of a cargo. It appears in the parent's listaOutros only through the
 * configuracaoLicencaPremioEmLote field set here.
 */
package es.solbetra.model;

import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;
import es.solbetra.types.TpTipoOutroConfiguracaoAvancoSalarialType;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOLICENCAPREMIOEMLOTEOUTROS database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOLICENCAPREMIOEMLOTEOUTROS")
public class SrhConfiguracaoLicencaPremioEmLoteOutrosModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoLicencaPremioEmLoteOutrosModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoLicencaPremioEmLoteOutrosModel", strategy = "increment")
	private Integer idConfiguracaoLicencaPremioEmLoteOutros;

	/**
	 * Owning side of the parent's listaOutros: the foreign key is written from this field, so set
	 * it before saving the row. The parent is loaded lazily on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOLICENCAPREMIOEMLOTE")
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;

	/**
	 * Ordinal-mapped, and it shares its enum with the parent's action-type columns and with the
	 * Cargo rows' tipoAcao.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;

	/**
	 * Integer, so it is null when no day count is stored.
	 */
	private Integer quantidadeDeDias;

	/**
	 * Typed by TpTipoOutroConfiguracaoAvancoSalarialType and also stored by ordinal position, so
	 * that enum's constant order must stay fixed.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setIdConfiguracaoLicencaPremioEmLoteOutros(Integer idConfiguracaoLicencaPremioEmLoteOutros) {
		this.idConfiguracaoLicencaPremioEmLoteOutros = idConfiguracaoLicencaPremioEmLoteOutros;
	}

	public void setTipoAcao(TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public void setQuantidadeDeDias(Integer quantidadeDeDias) {
		this.quantidadeDeDias = quantidadeDeDias;
	}

	public void setTipoOutro(TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro) {
		this.tipoOutro = tipoOutro;
	}

	public Integer getIdConfiguracaoLicencaPremioEmLoteOutros() {
		return idConfiguracaoLicencaPremioEmLoteOutros;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public TpTipoOutroConfiguracaoAvancoSalarialType getTipoOutro() {
		return tipoOutro;
	}
}
