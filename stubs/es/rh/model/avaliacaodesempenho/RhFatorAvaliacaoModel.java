package es.rh.model.avaliacaodesempenho;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the HR module's evaluation factor (RH_FATORAVALIACAO), its order and title.
 */
@Entity
@Table(name = "RH_FATORAVALIACAO")
public class RhFatorAvaliacaoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idFatorAvaliacao;

	private Integer ordem;

	private String titulo;

	public Integer getOrdem() {
		return ordem;
	}

	public String getTitulo() {
		return titulo;
	}
}
