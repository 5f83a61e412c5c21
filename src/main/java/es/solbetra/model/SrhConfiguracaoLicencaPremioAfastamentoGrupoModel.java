/*
 * Links one SrhTipoAfastamentoModel to one SrhConfiguracaoLicencaPremioEmLoteModel and holds no
 * data of its own. SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel points at the same parent
 * column, IDCONFIGURACAOLICENCAPREMIOEMLOTE, but also carries an action and day counts, so rows of
 * both kinds can hang off one configuration.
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
 * The persistent class for the SRH_CONFIGURACAOLICENCAPREMIOAFASTAMENTOGRUPO database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOLICENCAPREMIOAFASTAMENTOGRUPO")
public class SrhConfiguracaoLicencaPremioAfastamentoGrupoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this, counting up in memory from the table's highest
	 * id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoLicencaPremioAfastamentoGrupoModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoLicencaPremioAfastamentoGrupoModel", strategy = "increment")
	private Integer idConfiguracaoLicencaPremioAfastamentoGrupo;

	/**
	 * Lazy: the getter may return a proxy that is loaded on first use inside the session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOAFASTAMENTO")
	private SrhTipoAfastamentoModel tipoAfastamento;

	/**
	 * Written only through its setter, which is what fills IDCONFIGURACAOLICENCAPREMIOEMLOTE.
	 * There is no getter to walk back up to the configuration.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONFIGURACAOLICENCAPREMIOEMLOTE")
	private SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote;

	public void setConfiguracaoLicencaPremioEmLote(SrhConfiguracaoLicencaPremioEmLoteModel configuracaoLicencaPremioEmLote) {
		this.configuracaoLicencaPremioEmLote = configuracaoLicencaPremioEmLote;
	}

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public void setIdConfiguracaoLicencaPremioAfastamentoGrupo(Integer idConfiguracaoLicencaPremioAfastamentoGrupo) {
		this.idConfiguracaoLicencaPremioAfastamentoGrupo = idConfiguracaoLicencaPremioAfastamentoGrupo;
	}

	public Integer getIdConfiguracaoLicencaPremioAfastamentoGrupo() {
		return idConfiguracaoLicencaPremioAfastamentoGrupo;
	}
}
