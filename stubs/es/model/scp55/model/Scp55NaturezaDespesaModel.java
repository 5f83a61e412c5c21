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
 * Stand-in for the accounting system's nature of expense (SCP55_NATUREZADESPESA) of an entity in a
 * fiscal year, by its code (3.1.90.11.00…).
 */
@Entity
@Table(name = "SCP55_NATUREZADESPESA")
public class Scp55NaturezaDespesaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idNaturezaDespesa;

	private String codNaturezaDespesa;

	private String nome;

	private Integer exercicio;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdNaturezaDespesa() {
		return idNaturezaDespesa;
	}

	public String getCodNaturezaDespesa() {
		return codNaturezaDespesa;
	}

	public String getNome() {
		return nome;
	}

	public void setIdNaturezaDespesa(Integer idNaturezaDespesa) {
		this.idNaturezaDespesa = idNaturezaDespesa;
	}
}
