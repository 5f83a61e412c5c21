package es.solbetra.model.pessoa;

import es.brucutu.utils.Formatter;
import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.Immutable;

/**
 * A legal person as the payroll sees it: a read-only view of the shared registry's PESSOA row
 * (the code every system shares, the name and the CNPJ). The registry keeps these rows; the payroll
 * only points at them by CODPESSOA.
 */
@Entity
@Immutable
@Table(name = "PESSOA")
public class SrhPessoaJuridicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codPessoa;

	/**
	 * Read only: inserts and updates never write the name or the CNPJ.
	 */
	@Column(insertable = false, updatable = false)
	private String nome;

	@Column(name = "cpfOuCnpj", insertable = false, updatable = false)
	private String cnpj;

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public String getNome() {
		return nome;
	}

	public String getCnpj() {
		return cnpj;
	}

	/** "00.000.000/0000-00". */
	public String getCpfOuCnpjFormatado() {
		return Formatter.maskForCnpj(cnpj);
	}
}
