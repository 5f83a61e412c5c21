/*
 * Maps one SRH_CONFIGURACAOLICENCAPREMIOEMLOTECARGO row, which links a
 * SrhConfiguracaoLicencaPremioEmLoteModel to a SrhCargoModel with an action type and a day count.
 * The foreign key to the parent is written only from this row's configuracaoLicencaPremioEmLote
 * field. The parent's listaCargos is filled from it when read.
 */
package es.solbetra.model;

import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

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

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOLICENCAPREMIOEMLOTECARGO database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOLICENCAPREMIOEMLOTECARGO")
public class SrhConfiguracaoLicencaPremioEmLoteCargoModel extends BaseSrhModel implements Serializable {
	/**
	 * Fixed so that a serialized instance still matches after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoLicencaPremioEmLoteCargoModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoLicencaPremioEmLoteCargoModel", strategy = "increment")
	private Integer idConfiguracaoLicencaPremioEmLoteCargo;

	/**
	 * Owning side of the parent's listaCargos: set it before saving, because adding this row to
	 * that list alone writes nothing to IDCONFIGURACAOLICENCAPREMIOEMLOTE. It loads lazily, on
	 * first access inside an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOLICENCAPREMIOEMLOTE")
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;

	/**
	 * Lazy link through IDCARGO, so getCargo may return a proxy that needs an open session to
	 * initialise.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	/**
	 * Stored as the constant's ordinal position, so reordering or inserting constants in
	 * TpTipoAcaoConfiguracaoLicencaPremioEmLoteType changes how existing rows read.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;

	/**
	 * Integer rather than int, so a row without a day count loads as null and must be checked
	 * before unboxing.
	 */
	private Integer quantidadeDeDias;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setCargo(SrhCargoModel cargo) {
		this.cargo = cargo;
	}

	public void setIdConfiguracaoLicencaPremioEmLoteCargo(Integer idConfiguracaoLicencaPremioEmLoteCargo) {
		this.idConfiguracaoLicencaPremioEmLoteCargo = idConfiguracaoLicencaPremioEmLoteCargo;
	}

	public void setTipoAcao(TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public void setQuantidadeDeDias(Integer quantidadeDeDias) {
		this.quantidadeDeDias = quantidadeDeDias;
	}

	public Integer getIdConfiguracaoLicencaPremioEmLoteCargo() {
		return idConfiguracaoLicencaPremioEmLoteCargo;
	}

	public SrhCargoModel getCargo() {
		return cargo;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}
}
