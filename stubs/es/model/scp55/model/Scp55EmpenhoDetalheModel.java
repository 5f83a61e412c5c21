package es.model.scp55.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's detail of a commitment (SCP55_EMPENHODETALHE): its creditor.
 */
@Entity
@Table(name = "SCP55_EMPENHODETALHE")
public class Scp55EmpenhoDetalheModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idEmpenhoDetalhe;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODFORNECEDOR")
	private Scp55FornecedorModel fornecedor;

	public Scp55FornecedorModel getFornecedor() {
		return fornecedor;
	}
}
