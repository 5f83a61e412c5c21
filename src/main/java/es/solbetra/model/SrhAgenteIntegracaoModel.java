package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_AGENTEINTEGRACAO database table: the agency that places the
 * entidade's interns.
 */
@Entity
@Table(name = "SRH_AGENTEINTEGRACAO")
public class SrhAgenteIntegracaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAgenteIntegracaoModel")
	@GenericGenerator(name = "inc_SrhAgenteIntegracaoModel", strategy = "increment")
	private Integer idAgenteIntegracao;

	/**
	 * The agent's own number, kept apart from the generated idAgenteIntegracao.
	 */
	private Integer codigo;

	/** Percentual da taxa do agente de integração sobre a bolsa do estagiário. */
	private BigDecimal vlAliquota;

	/**
	 * Joins this table's IDPESSOAJURIDICA to the pessoa jurídica's CODPESSOA column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAJURIDICA", referencedColumnName = "CODPESSOA")
	private SrhPessoaJuridicaModel pessoaJuridica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/** Marked on the calculation screen to calculate only the agent's interns. */
	@Transient
	private boolean checBoxAgenteIntegracaoSelecionado;

	public Integer getIdAgenteIntegracao() {
		return idAgenteIntegracao;
	}

	public void setIdAgenteIntegracao(Integer idAgenteIntegracao) {
		this.idAgenteIntegracao = idAgenteIntegracao;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public SrhPessoaJuridicaModel getPessoaJuridica() {
		return pessoaJuridica;
	}

	/** The agent's name is the name of its pessoa jurídica. */
	public String getNmAgenteIntegracao() {
		// Null when no pessoa jurídica is linked. Otherwise reading the name initializes the lazy
		// proxy, which needs an open Hibernate session.
		return pessoaJuridica == null ? null : pessoaJuridica.getNome();
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	/**
	 * Transient, so it is never saved and is false again on every object loaded from the database.
	 */
	public boolean isChecBoxAgenteIntegracaoSelecionado() {
		return checBoxAgenteIntegracaoSelecionado;
	}

	/**
	 * The percentual comes back as stored, with no scaling or rounding here.
	 */
	public BigDecimal getVlAliquota() {
		return vlAliquota;
	}

	public void setVlAliquota(BigDecimal vlAliquota) {
		this.vlAliquota = vlAliquota;
	}
}
