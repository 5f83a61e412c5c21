/*
 * Maps SRH_VALEALIMENTACAOLANCAMENTOCOMPETENCIA rows, which group meal-allowance entries under a
 * competencia and an entidade. The entries collection is the inverse side of
 * SrhValeAlimentacaoLancamentoModel.valeAlimentacaoLancamentoCompetencia. An entry is linked in
 * the database only when that field points back here, and the entry class has a setter for exactly
 * this. Competencia and entidade are lazy many-to-one links.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import java.io.Serializable;
import java.util.Set;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_VALEALIMENTACAOLANCAMENTOCOMPETENCIA database table.
 */
@Entity
@Table(name = "SRH_VALEALIMENTACAOLANCAMENTOCOMPETENCIA")
public class SrhValeAlimentacaoLancamentoCompetenciaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: the next id is the table's maximum plus one, held in memory.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhValeAlimentacaoLancamentoCompetenciaModel")
	@GenericGenerator(name = "inc_SrhValeAlimentacaoLancamentoCompetenciaModel", strategy = "increment")
	private Integer idValeAlimentacaoLancamentoCompetencia;

	/**
	 * A Set, so duplicate detection relies on the entries' equals and hashCode. One-to-many is
	 * lazy by default, and the field is null on a new instance until set or loaded.
	 */
	@OneToMany(mappedBy = "valeAlimentacaoLancamentoCompetencia")
	private Set<SrhValeAlimentacaoLancamentoModel> listaValeAlimentacaoLancamento;

	/**
	 * Lazy link on IDCOMPETENCIA, loaded on first access within a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public Set<SrhValeAlimentacaoLancamentoModel> getListaValeAlimentacaoLancamento() {
		return listaValeAlimentacaoLancamento;
	}

	/**
	 * Replacing the set does not change the entries' back-references, and those back-references
	 * are what Hibernate saves.
	 */
	public void setListaValeAlimentacaoLancamento(Set<SrhValeAlimentacaoLancamentoModel> listaValeAlimentacaoLancamento) {
		this.listaValeAlimentacaoLancamento = listaValeAlimentacaoLancamento;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public Integer getIdValeAlimentacaoLancamentoCompetencia() {
		return idValeAlimentacaoLancamentoCompetencia;
	}

	public void setIdValeAlimentacaoLancamentoCompetencia(Integer idValeAlimentacaoLancamentoCompetencia) {
		this.idValeAlimentacaoLancamentoCompetencia = idValeAlimentacaoLancamentoCompetencia;
	}
}
