package es.model.scp55.model;

import es.model.sgpm.model.PessoaModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's creditor (SCP55_FORNECEDOR): a person of the shared registry.
 */
@Entity
@Table(name = "SCP55_FORNECEDOR")
public class Scp55FornecedorModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codFornecedor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private PessoaModel pessoa;

	public Integer getCodFornecedor() {
		return codFornecedor;
	}

	public PessoaModel getPessoa() {
		return pessoa;
	}
}
