package es.model.scp55.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's settlement of a commitment (SCP55_LIQUIDACAO) and its
 * payments.
 */
@Entity
@Table(name = "SCP55_LIQUIDACAO")
public class Scp55LiquidacaoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idLiquidacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDEMPENHO")
	private Scp55EmpenhoModel empenho;

	@OneToMany(mappedBy = "liquidacao")
	private List<Scp55PagamentoModel> scp55PagamentoCollection;

	public Scp55EmpenhoModel getEmpenho() {
		return empenho;
	}
}
