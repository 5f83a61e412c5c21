package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's servant (SERVIDOR): the registration number a person has in an
 * entity, as the accounting system knows it.
 */
@Entity
@Table(name = "SERVIDOR")
public class ServidorModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idServidor;

	private Integer matricula;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private PessoaFisicaModel pessoaFisica;

	public PessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public void setIdServidor(Integer idServidor) {
		this.idServidor = idServidor;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setPessoaFisica(PessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public Integer getIdServidor() {
		return idServidor;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
