package es.solbetra.model.pessoa;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_PESSOAJURIDICA")
public class SrhPessoaJuridicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaJuridicaModel")
	@GenericGenerator(name = "inc_SrhPessoaJuridicaModel", strategy = "increment")
	private Integer idPessoaJuridica;

	private Integer codPessoa;

	private String nome;

	private String cpfOuCnpjFormatado;

	private String cnpj;

	public void setCodPessoa(Integer codPessoa) {
		this.codPessoa = codPessoa;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public String getNome() {
		return nome;
	}

	public String getCpfOuCnpjFormatado() {
		return cpfOuCnpjFormatado;
	}

	public String getCnpj() {
		return cnpj;
	}

	public Integer getIdPessoaJuridica() {
		return idPessoaJuridica;
	}

	public void setIdPessoaJuridica(Integer idPessoaJuridica) {
		this.idPessoaJuridica = idPessoaJuridica;
	}
}
