/*
 * Maps a row of the eSocial table 6 lookup. It stores idPais as a plain Integer instead of a
 * mapped relation, so no join or foreign key to a country entity is declared here.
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
 * The persistent class for the SRH_ESOCIALTABELA6 database table.
 */
@Entity
@Table(name = "SRH_ESOCIALTABELA6")
public class SrhEsocialTabela6Model extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhEsocialTabela6Model")
	@GenericGenerator(name = "inc_SrhEsocialTabela6Model", strategy = "increment")
	private Integer idEsocialTabela6;

	/** The shared registry's country (PaisModel) the eSocial code stands for. */
	private Integer idPais;

	/**
	 * Returns the raw id, which may be null. Callers must load the country themselves.
	 */
	public Integer getIdPais() {
		return idPais;
	}

	public Integer getIdEsocialTabela6() {
		return idEsocialTabela6;
	}

	public void setIdEsocialTabela6(Integer idEsocialTabela6) {
		this.idEsocialTabela6 = idEsocialTabela6;
	}
}
