/*
 * Maps a course type lookup row with a read-only nome, which JPA fills through the field since no
 * setter exists.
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
 * The persistent class for the SRH_TIPOCURSO database table.
 */
@Entity
@Table(name = "SRH_TIPOCURSO")
public class SrhTipoCursoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Referenced by IDTIPOCURSO in SrhPessoaPublicaCursoModel. New ids are the highest existing id
	 * plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhTipoCursoModel")
	@GenericGenerator(name = "inc_SrhTipoCursoModel", strategy = "increment")
	private Integer idTipoCurso;

	private String nome;

	public String getNome() {
		return nome;
	}

	public Integer getIdTipoCurso() {
		return idTipoCurso;
	}

	public void setIdTipoCurso(Integer idTipoCurso) {
		this.idTipoCurso = idTipoCurso;
	}
}
