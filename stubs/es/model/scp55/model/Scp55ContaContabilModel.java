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
 * Stand-in for the accounting system's ledger account (SCP55_CONTACONTABIL).
 */
@Entity
@Table(name = "SCP55_CONTACONTABIL")
public class Scp55ContaContabilModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idContaContabil;

	private String codContaContabil;

	private String nome;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdContaContabil() {
		return idContaContabil;
	}

	public void setIdContaContabil(Integer idContaContabil) {
		this.idContaContabil = idContaContabil;
	}
}
