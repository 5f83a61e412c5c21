package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's kind of person (TIPOPESSOA), by code (TpPessoaType values).
 */
@Entity
@Table(name = "TIPOPESSOA")
public class TipoPessoaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codTipoPessoa;

	public Integer getCodTipoPessoa() {
		return codTipoPessoa;
	}

	public void setCodTipoPessoa(Integer codTipoPessoa) {
		this.codTipoPessoa = codTipoPessoa;
	}
}
