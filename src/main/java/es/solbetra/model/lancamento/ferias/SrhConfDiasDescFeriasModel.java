/*
 * Ties a configuration row to one EntidadeModel through CODENTIDADE. Besides that link, it carries
 * only an id, which Hibernate's increment generator assigns on save unless one is set through the
 * setter.
 */
package es.solbetra.model.lancamento.ferias;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;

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
 * The persistent class for the SRH_CONFDIASDESCFERIAS database table.
 */
@Entity
@Table(name = "SRH_CONFDIASDESCFERIAS")
public class SrhConfDiasDescFeriasModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConfDiasDescFeriasModel")
	@GenericGenerator(name = "inc_SrhConfDiasDescFeriasModel", strategy = "increment")
	private Integer idConfDiasDescFerias;

	/**
	 * Fetched lazily, so reading the entidade's fields through getEntidade after the Hibernate
	 * session closes fails to initialize the proxy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdConfDiasDescFerias() {
		return idConfDiasDescFerias;
	}

	public void setIdConfDiasDescFerias(Integer idConfDiasDescFerias) {
		this.idConfDiasDescFerias = idConfDiasDescFerias;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
