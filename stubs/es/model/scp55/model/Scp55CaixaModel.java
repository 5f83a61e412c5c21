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
 * Stand-in for the accounting system's cash account (SCP55_CAIXA) of an entity.
 */
@Entity
@Table(name = "SCP55_CAIXA")
public class Scp55CaixaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idCaixa;

	private String nome;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdCaixa() {
		return idCaixa;
	}
}
