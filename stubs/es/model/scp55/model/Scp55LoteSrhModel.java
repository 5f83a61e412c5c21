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
 * Stand-in for the accounting system's batch (SCP55_LOTESRH) the payroll's accounting remittances
 * of an entity go in.
 */
@Entity
@Table(name = "SCP55_LOTESRH")
public class Scp55LoteSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idLoteSrh;

	private Integer codLoteSrh;

	private String nome;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdLoteSrh() {
		return idLoteSrh;
	}

	public Integer getCodLoteSrh() {
		return codLoteSrh;
	}

	public String getNome() {
		return nome;
	}
}
