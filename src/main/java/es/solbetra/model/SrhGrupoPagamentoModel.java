/*
 * Maps SRH_GRUPOPAGAMENTO rows to a named group owned by an EntidadeModel.
 * SrhFormaPagPessoaPublicaModel points to these rows through IDGRUPOPAGAMENTO.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_GRUPOPAGAMENTO database table.
 */
@Entity
@Table(name = "SRH_GRUPOPAGAMENTO")
public class SrhGrupoPagamentoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhGrupoPagamentoModel")
	@GenericGenerator(name = "inc_SrhGrupoPagamentoModel", strategy = "increment")
	private Integer idGrupoPagamento;

	/**
	 * Has only a getter, so the name comes from the row through Hibernate's field access.
	 */
	private String nomeGrupoPagamento;

	/**
	 * Lazy join on CODENTIDADE; unlike the name, it has both a getter and a setter, so callers can
	 * reassign the owning entity.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public String getNomeGrupoPagamento() {
		return nomeGrupoPagamento;
	}

	public Integer getIdGrupoPagamento() {
		return idGrupoPagamento;
	}

	public void setIdGrupoPagamento(Integer idGrupoPagamento) {
		this.idGrupoPagamento = idGrupoPagamento;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
