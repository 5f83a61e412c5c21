/*
 * Child row of SrhConfiguracaoAvancoSalarialModel, listed in its
 * listaTiposAfastamentoQuantidadeDias, that pairs one SrhTipoAfastamentoModel with a tipoAcao and
 * a day count. Values are stored as given; no setter checks the count or the pairing.
 */
package es.solbetra.model;

import es.solbetra.types.TpAcaoParaAfastamentoAvancoSalarialType;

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
 * The persistent class for the SRH_CONFIGURACAOAVANCOSALARIALTIPOAFASTAMENTOQUANTIDADEDIAS database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOAVANCOSALARIALTIPOAFASTAMENTOQUANTIDADEDIAS")
public class SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this, counting up in memory from the table's highest
	 * id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel", strategy = "increment")
	private Integer idConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDias;

	/**
	 * Stored by ordinal. SrhConfiguracaoAvancoSalarialTipoOutrosModel stores the same enum the
	 * same way, so reordering TpAcaoParaAfastamentoAvancoSalarialType changes the saved action in
	 * both tables at once.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpAcaoParaAfastamentoAvancoSalarialType tipoAcao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOAFASTAMENTO")
	private SrhTipoAfastamentoModel tipoAfastamento;

	/**
	 * A primitive int: a new row stores 0 days if this is never set. Zero and negative values are
	 * accepted, and a NULL column cannot be loaded into it.
	 */
	private int quantidadeDeDias;

	/**
	 * This is the owning side of the parent's list. If it is not set before saving, the row
	 * carries no IDCONFIGURACAOAVANCOSALARIAL and does not appear in that list.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOAVANCOSALARIAL")
	private SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial;

	public TpAcaoParaAfastamentoAvancoSalarialType getTipoAcao() {
		return tipoAcao;
	}

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public int getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public Integer getIdConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDias() {
		return idConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDias;
	}

	public void setIdConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDias(Integer idConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDias) {
		this.idConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDias = idConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDias;
	}

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public void setConfiguracaoAvancoSalarial(SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial) {
		this.configuracaoAvancoSalarial = configuracaoAvancoSalarial;
	}

	public void setTipoAcao(TpAcaoParaAfastamentoAvancoSalarialType tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	public void setQuantidadeDeDias(int quantidadeDeDias) {
		this.quantidadeDeDias = quantidadeDeDias;
	}
}
