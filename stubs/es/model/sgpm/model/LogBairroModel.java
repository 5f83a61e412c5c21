package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's postal base: a district (LOG_BAIRRO) of a town. The id is
 * given by the caller (the next after the greatest).
 */
@Entity
@Table(name = "LOG_BAIRRO")
public class LogBairroModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idBairro;

	private String nome;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLOCALIDADE")
	private LogLocalidadeModel localidade;

	public Integer getIdBairro() {
		return idBairro;
	}

	public void setIdBairro(Integer idBairro) {
		this.idBairro = idBairro;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public LogLocalidadeModel getLocalidade() {
		return localidade;
	}

	public void setLocalidade(LogLocalidadeModel localidade) {
		this.localidade = localidade;
	}
}
