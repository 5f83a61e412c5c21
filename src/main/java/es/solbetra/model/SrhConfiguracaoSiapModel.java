/*
 * Maps SRH_CONFIGURACAOSIAP rows, each of which ties an EntidadeModel and a TpCalculoType to a
 * PessoaFisicaModel. Each of the four fields has a getter and a setter.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.types.TpCalculoType;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * Configuração do SIAP da entidade: a pessoa responsável pelas execuções de cada tipo de cálculo.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOSIAP")
public class SrhConfiguracaoSiapModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy assigns the id by counting up from the table's highest value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoSiapModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoSiapModel", strategy = "increment")
	private Integer idConfiguracaoSiap;

	/**
	 * Lazy link through CODENTIDADE; reading it outside an open Hibernate session fails unless it
	 * was already loaded.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Stored as the TpCalculoType constant's ordinal, the same mapping
	 * SrhFormBenefPensaoAlimentModel uses for its tpCalculo.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCalculoType tpCalculo;

	/**
	 * Joined through CODPESSOARESPONSAVEL and fetched lazily, so getPessoaResponsavel may return a
	 * Hibernate proxy until it is first used.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOARESPONSAVEL")
	private PessoaFisicaModel pessoaResponsavel;

	public Integer getIdConfiguracaoSiap() {
		return idConfiguracaoSiap;
	}

	public void setIdConfiguracaoSiap(Integer idConfiguracaoSiap) {
		this.idConfiguracaoSiap = idConfiguracaoSiap;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public void setTpCalculo(TpCalculoType tpCalculo) {
		this.tpCalculo = tpCalculo;
	}

	public PessoaFisicaModel getPessoaResponsavel() {
		return pessoaResponsavel;
	}

	public void setPessoaResponsavel(PessoaFisicaModel pessoaResponsavel) {
		this.pessoaResponsavel = pessoaResponsavel;
	}
}
