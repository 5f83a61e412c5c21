/*
 * Maps SRH_GRUPOOCUPACIONAL rows to an id, a codGrupo and an nmGrupo. codGrupo and nmGrupo have
 * getters only and are filled through Hibernate's field access.
 */
package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_GRUPOOCUPACIONAL database table.
 */
@Entity
@Table(name = "SRH_GRUPOOCUPACIONAL")
public class SrhGrupoOcupacionalModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhGrupoOcupacionalModel")
	@GenericGenerator(name = "inc_SrhGrupoOcupacionalModel", strategy = "increment")
	private Integer idGrupoOcupacional;

	/**
	 * An Integer code kept apart from the generated idGrupoOcupacional, which is the only key this
	 * mapping uses for the row.
	 */
	private Integer codGrupo;

	/**
	 * Read-only in Java; its value comes from the row as stored.
	 */
	private String nmGrupo;

	public Integer getCodGrupo() {
		return codGrupo;
	}

	public String getNmGrupo() {
		return nmGrupo;
	}

	public Integer getIdGrupoOcupacional() {
		return idGrupoOcupacional;
	}

	public void setIdGrupoOcupacional(Integer idGrupoOcupacional) {
		this.idGrupoOcupacional = idGrupoOcupacional;
	}
}
