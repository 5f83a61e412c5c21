/*
 * Maps a course name lookup row. The nome field has no setter, so it only comes from the database
 * through field access.
 */
package es.solbetra.model.curso;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CURSO database table.
 */
@Entity
@Table(name = "SRH_CURSO")
public class SrhCursoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Target of IDCURSO in SrhPessoaPublicaCursoModel. For example, with a highest id of 7 the
	 * increment generator assigns 8.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhCursoModel")
	@GenericGenerator(name = "inc_SrhCursoModel", strategy = "increment")
	private Integer idCurso;

	private String nome;

	public String getNome() {
		return nome;
	}

	public Integer getIdCurso() {
		return idCurso;
	}

	public void setIdCurso(Integer idCurso) {
		this.idCurso = idCurso;
	}
}
