package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's occupation of the Brazilian occupation code (CBO_OCUPACAO):
 * its CBO number and description.
 */
@Entity
@Table(name = "CBO_OCUPACAO")
public class CboOcupacaoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idOcupacao;

	private String nrOcupacao;

	private String dsOcupacao;

	/** "number - description". */
	public String descricaoOcupacao() {
		return nrOcupacao + " - " + dsOcupacao;
	}

	public Integer getIdOcupacao() {
		return idOcupacao;
	}

	public void setIdOcupacao(Integer idOcupacao) {
		this.idOcupacao = idOcupacao;
	}

	public String getNrOcupacao() {
		return nrOcupacao;
	}

	public String getDsOcupacao() {
		return dsOcupacao;
	}
}
