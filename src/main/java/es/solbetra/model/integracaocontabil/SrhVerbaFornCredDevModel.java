/*
 * Maps a row of SRH_VERBAFORNCREDDEV that links one verba to one EntidadeModel. Both links are
 * lazy proxies, and unlike several sibling tables each field has a setter, so callers can build a
 * row before saving it.
 */
package es.solbetra.model.integracaocontabil;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhVerbaModel;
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
 * The persistent class for the SRH_VERBAFORNCREDDEV database table.
 */
@Entity
@Table(name = "SRH_VERBAFORNCREDDEV")
public class SrhVerbaFornCredDevModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Generated by Hibernate's increment strategy, which seeds from the table's current maximum id
	 * and counts up in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhVerbaFornCredDevModel")
	@GenericGenerator(name = "inc_SrhVerbaFornCredDevModel", strategy = "increment")
	private Integer idVerbaFornCredDev;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * Joined through CODENTIDADE rather than an ID column; reading the proxy's data loads it from
	 * the database and needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdVerbaFornCredDev() {
		return idVerbaFornCredDev;
	}

	public void setIdVerbaFornCredDev(Integer idVerbaFornCredDev) {
		this.idVerbaFornCredDev = idVerbaFornCredDev;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
