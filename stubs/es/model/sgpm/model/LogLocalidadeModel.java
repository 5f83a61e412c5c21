package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's postal base: a town (LOG_LOCALIDADE), its IBGE code and state.
 */
@Entity
@Table(name = "LOG_LOCALIDADE")
public class LogLocalidadeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idLocalidade;

	private String nome;

	private Integer codIbge;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDUF")
	private LogUfModel uf;

	public Integer getIdLocalidade() {
		return idLocalidade;
	}

	public void setIdLocalidade(Integer idLocalidade) {
		this.idLocalidade = idLocalidade;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Integer getCodIbge() {
		return codIbge;
	}

	public LogUfModel getUf() {
		return uf;
	}

	public void setUf(LogUfModel uf) {
		this.uf = uf;
	}
}
