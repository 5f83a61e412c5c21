/*
 * Maps a row of the eSocial table 18 lookup as a generated id and a codigo that only JPA fills.
 */
package es.solbetra.model.esocial;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ESOCIALTABELA18 database table.
 */
@Entity
@Table(name = "SRH_ESOCIALTABELA18")
public class SrhEsocialTabela18Model extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: the next id is the current maximum plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhEsocialTabela18Model")
	@GenericGenerator(name = "inc_SrhEsocialTabela18Model", strategy = "increment")
	private Integer idEsocialTabela18;

	/**
	 * A String, not a number, so a code's leading zeros are kept exactly as stored.
	 */
	private String codigo;

	public String getCodigo() {
		return codigo;
	}

	public Integer getIdEsocialTabela18() {
		return idEsocialTabela18;
	}

	public void setIdEsocialTabela18(Integer idEsocialTabela18) {
		this.idEsocialTabela18 = idEsocialTabela18;
	}
}
