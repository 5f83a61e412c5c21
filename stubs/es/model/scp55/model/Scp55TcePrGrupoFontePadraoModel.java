package es.model.scp55.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's standard group of sources of the state audit court
 * (SCP55_TCEPRGRUPOFONTEPADRAO).
 */
@Entity
@Table(name = "SCP55_TCEPRGRUPOFONTEPADRAO")
public class Scp55TcePrGrupoFontePadraoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idGrupoFontePadrao;

	private String nome;

	public Integer getIdGrupoFontePadrao() {
		return idGrupoFontePadrao;
	}

	public void setIdGrupoFontePadrao(Integer idGrupoFontePadrao) {
		this.idGrupoFontePadrao = idGrupoFontePadrao;
	}
}
