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
 * Stand-in for the accounting system's bank account (SCP55_CONTABANCARIA) of an entity.
 */
@Entity
@Table(name = "SCP55_CONTABANCARIA")
public class Scp55ContaBancariaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idContaBancaria;

	private String nome;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdContaBancaria() {
		return idContaBancaria;
	}
}
