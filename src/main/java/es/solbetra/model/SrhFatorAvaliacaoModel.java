/*
 * Maps SRH_FATORAVALIACAO rows to an id, an Integer codigo and a nome. Only the id has a setter,
 * so the other two come from the database through Hibernate's field access.
 */
package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_FATORAVALIACAO database table.
 */
@Entity
@Table(name = "SRH_FATORAVALIACAO")
public class SrhFatorAvaliacaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhFatorAvaliacaoModel")
	@GenericGenerator(name = "inc_SrhFatorAvaliacaoModel", strategy = "increment")
	private Integer idFatorAvaliacao;

	/**
	 * Integer rather than int, so a missing codigo reads as null.
	 */
	private Integer codigo;

	private String nome;

	public Integer getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public Integer getIdFatorAvaliacao() {
		return idFatorAvaliacao;
	}

	public void setIdFatorAvaliacao(Integer idFatorAvaliacao) {
		this.idFatorAvaliacao = idFatorAvaliacao;
	}
}
