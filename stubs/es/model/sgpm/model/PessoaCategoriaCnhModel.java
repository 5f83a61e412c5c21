package es.model.sgpm.model;

import es.base.TpActionType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Stand-in for the shared registry's driving licence category of a natural person
 * (PESSOACATEGORIACNH). The action is the screen's mark for the row, not stored.
 */
@Entity
@Table(name = "PESSOACATEGORIACNH")
public class PessoaCategoriaCnhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPessoaCategoriaCnh;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private PessoaFisicaModel pessoaFisica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCATEGORIACNH")
	private CategoriaCnhModel categoriaCnh;

	@Transient
	private TpActionType tpAction;

	public Integer getIdPessoaCategoriaCnh() {
		return idPessoaCategoriaCnh;
	}

	public CategoriaCnhModel getCategoriaCnh() {
		return categoriaCnh;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}
}
