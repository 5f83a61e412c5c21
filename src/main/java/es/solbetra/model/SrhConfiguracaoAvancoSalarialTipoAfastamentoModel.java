/*
 * Links one SrhConfiguracaoAvancoSalarialModel to one SrhTipoAfastamentoModel and holds no data of
 * its own; the configuration sees all such rows through its listaTipoAfastamentoModel.
 */
package es.solbetra.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOAVANCOSALARIALTIPOAFASTAMENTO database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOAVANCOSALARIALTIPOAFASTAMENTO")
public class SrhConfiguracaoAvancoSalarialTipoAfastamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this, counting up in memory from the table's highest
	 * id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoAvancoSalarialTipoAfastamentoModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoAvancoSalarialTipoAfastamentoModel", strategy = "increment")
	private Integer idConfiguracaoAvancoSalarialTipoAfastamento;

	/**
	 * Lazy: getTipoAfastamento may return a proxy that loads on first use inside the session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOAFASTAMENTO")
	private SrhTipoAfastamentoModel tipoAfastamento;

	/**
	 * This is the owning side of the parent's list, and IDCONFIGURACAOAVANCOSALARIAL is written
	 * from this field. A row must have it set before saving to appear in that list. There is no
	 * getter, so navigation runs from the configuration down.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOAVANCOSALARIAL")
	private SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial;

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public Integer getIdConfiguracaoAvancoSalarialTipoAfastamento() {
		return idConfiguracaoAvancoSalarialTipoAfastamento;
	}

	public void setIdConfiguracaoAvancoSalarialTipoAfastamento(Integer idConfiguracaoAvancoSalarialTipoAfastamento) {
		this.idConfiguracaoAvancoSalarialTipoAfastamento = idConfiguracaoAvancoSalarialTipoAfastamento;
	}

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public void setConfiguracaoAvancoSalarial(SrhConfiguracaoAvancoSalarialModel configuracaoAvancoSalarial) {
		this.configuracaoAvancoSalarial = configuracaoAvancoSalarial;
	}
}
