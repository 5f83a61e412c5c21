/*
 * Child row of SrhConfiguracaoLicencaPremioEmLoteModel that pairs one SrhTipoAfastamentoModel with
 * a tipoAcao and two nullable day counts. Values are stored as given; the class compares nothing
 * and has no getter for its parent.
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
 * The persistent class for the SRH_CONFIGURACAOLICENCAPREMIOEMLOTEAFASTAMENTO database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOLICENCAPREMIOEMLOTEAFASTAMENTO")
public class SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this, counting up in memory from the table's highest
	 * id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel", strategy = "increment")
	private Integer idConfiguracaoLicencaPremioEmLoteAfastamento;

	/**
	 * Owning link: setConfiguracaoLicencaPremioEmLote writes IDCONFIGURACAOLICENCAPREMIOEMLOTE,
	 * the only way a row is tied to its configuration.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOLICENCAPREMIOEMLOTE")
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOAFASTAMENTO")
	private SrhTipoAfastamentoModel tipoAfastamento;

	/**
	 * Stored by the ordinal of TpTipoAcaoConfiguracaoLicencaPremioEmLoteType, so reordering or
	 * inserting constants changes the action read back from every saved row.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao;

	/**
	 * A boxed Integer, unlike the int counts in SrhConfiguracaoAvancoSalarialTipoOutrosModel. An
	 * unset count stays null rather than 0, and unboxing it, as in getQuantidadeDeDias() + 1,
	 * throws NullPointerException.
	 */
	private Integer quantidadeDeDias;

	/**
	 * Kept separate from quantidadeDeDias; the class neither relates the two nor requires exactly
	 * one of them.
	 */
	private Integer quantidadeDiasFixo;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public void setIdConfiguracaoLicencaPremioEmLoteAfastamento(Integer idConfiguracaoLicencaPremioEmLoteAfastamento) {
		this.idConfiguracaoLicencaPremioEmLoteAfastamento = idConfiguracaoLicencaPremioEmLoteAfastamento;
	}

	public void setTipoAcao(TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public void setQuantidadeDeDias(Integer quantidadeDeDias) {
		this.quantidadeDeDias = quantidadeDeDias;
	}

	public void setQuantidadeDiasFixo(Integer quantidadeDiasFixo) {
		this.quantidadeDiasFixo = quantidadeDiasFixo;
	}

	public Integer getIdConfiguracaoLicencaPremioEmLoteAfastamento() {
		return idConfiguracaoLicencaPremioEmLoteAfastamento;
	}

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcao() {
		return tipoAcao;
	}

	public Integer getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public Integer getQuantidadeDiasFixo() {
		return quantidadeDiasFixo;
	}
}
