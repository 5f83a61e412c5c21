/*
 * Child row of SrhConfiguracaoAvancoSalarialModel, listed in its listaTipoOutros. It holds the
 * same kind of tipoAcao and day count as
 * SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel, but is keyed by a
 * TpTipoOutroConfiguracaoAvancoSalarialType constant instead of a SrhTipoAfastamentoModel row.
 * Values are stored as given, without checks.
 */
package es.solbetra.model;

import es.solbetra.types.TpAcaoParaAfastamentoAvancoSalarialType;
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

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOAVANCOSALARIALTIPOOUTROS database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOAVANCOSALARIALTIPOOUTROS")
public class SrhConfiguracaoAvancoSalarialTipoOutrosModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this, counting up in memory from the table's highest
	 * id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoAvancoSalarialTipoOutrosModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoAvancoSalarialTipoOutrosModel", strategy = "increment")
	private Integer idConfiguracaoAvancoSalarialTipoOutros;

	/**
	 * Ordinal: the column holds the constant's position, so adding constants anywhere but the end
	 * of the enum changes what existing rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro;

	@Enumerated(EnumType.ORDINAL)
	private TpAcaoParaAfastamentoAvancoSalarialType tipoAcao;

	/**
	 * A primitive int, so it reads 0 on a new row until set and cannot load a NULL column. Unlike
	 * the Integer count in SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel, absence and zero
	 * look the same here.
	 */
	private int quantidadeDeDias;

	/**
	 * Owning side: setConfiguracaoAvancoSalarial is what writes IDCONFIGURACAOAVANCOSALARIAL and
	 * puts the row into the parent's listaTipoOutros.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOAVANCOSALARIAL")
	private SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial;

	public TpTipoOutroConfiguracaoAvancoSalarialType getTipoOutro() {
		return tipoOutro;
	}

	public TpAcaoParaAfastamentoAvancoSalarialType getTipoAcao() {
		return tipoAcao;
	}

	public int getQuantidadeDeDias() {
		return quantidadeDeDias;
	}

	public Integer getIdConfiguracaoAvancoSalarialTipoOutros() {
		return idConfiguracaoAvancoSalarialTipoOutros;
	}

	public void setIdConfiguracaoAvancoSalarialTipoOutros(Integer idConfiguracaoAvancoSalarialTipoOutros) {
		this.idConfiguracaoAvancoSalarialTipoOutros = idConfiguracaoAvancoSalarialTipoOutros;
	}

	public void setTipoOutro(TpTipoOutroConfiguracaoAvancoSalarialType tipoOutro) {
		this.tipoOutro = tipoOutro;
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
