package es.rh.model.avaliacaodesempenho;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the HR module's evaluation settings of an entity (RH_AVALIACAOPARAMETRO): the
 * prefixes that identify performance and probation evaluations.
 */
@Entity
@Table(name = "RH_AVALIACAOPARAMETRO")
public class RhAvaliacaoParametroModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idAvaliacaoParametro;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	private String siglaAvaliacaoDesempenho;

	private String siglaEstagioProbatorio;

	public String getSiglaAvaliacaoDesempenho() {
		return siglaAvaliacaoDesempenho;
	}

	public String getSiglaEstagioProbatorio() {
		return siglaEstagioProbatorio;
	}
}
