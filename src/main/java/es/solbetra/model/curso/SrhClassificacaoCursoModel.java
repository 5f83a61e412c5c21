/*
 * Maps a course classification lookup row: a generated id and a descricao. The descricao has a
 * getter but no setter, so it is only filled by JPA when the row is loaded.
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
 * The persistent class for the SRH_CLASSIFICACAOCURSO database table.
 */
@Entity
@Table(name = "SRH_CLASSIFICACAOCURSO")
public class SrhClassificacaoCursoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Referenced from SrhPessoaPublicaCursoModel through IDCLASSIFICACAOCURSO. The increment
	 * generator yields the highest id plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhClassificacaoCursoModel")
	@GenericGenerator(name = "inc_SrhClassificacaoCursoModel", strategy = "increment")
	private Integer idClassificacaoCurso;

	private String descricao;

	public String getDescricao() {
		return descricao;
	}

	public Integer getIdClassificacaoCurso() {
		return idClassificacaoCurso;
	}

	public void setIdClassificacaoCurso(Integer idClassificacaoCurso) {
		this.idClassificacaoCurso = idClassificacaoCurso;
	}
}
