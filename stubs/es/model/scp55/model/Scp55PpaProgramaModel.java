package es.model.scp55.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's programme of the multi-year plan (SCP55_PPAPROGRAMA).
 */
@Entity
@Table(name = "SCP55_PPAPROGRAMA")
public class Scp55PpaProgramaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPpaPrograma;

	private Integer codPrograma;

	private String nome;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdPpaPrograma() {
		return idPpaPrograma;
	}

	public Integer getCodPrograma() {
		return codPrograma;
	}

	public void setIdPpaPrograma(Integer idPpaPrograma) {
		this.idPpaPrograma = idPpaPrograma;
	}
}
