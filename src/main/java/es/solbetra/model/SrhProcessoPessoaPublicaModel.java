/*
 * Ties a pessoa pública to an SrhProcessoModel and holds the banca rows that point back to it
 * through their processoPessoaPublica field. Both many-to-one links are lazy and are set and read
 * directly. The banca list is the inverse side, so what the database holds for it follows the
 * banca rows' foreign key rather than this field.
 */
package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.io.Serializable;
import java.util.List;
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
 * The persistent class for the SRH_PROCESSOPESSOAPUBLICA database table.
 */
@Entity
@Table(name = "SRH_PROCESSOPESSOAPUBLICA")
public class SrhProcessoPessoaPublicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhProcessoPessoaPublicaModel")
	@GenericGenerator(name = "inc_SrhProcessoPessoaPublicaModel", strategy = "increment")
	private Integer idProcessoPessoaPublica;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROCESSO")
	private SrhProcessoModel processo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	@OneToMany(mappedBy = "processoPessoaPublica")
	private List<SrhProcessoPessoaPublicaBancaModel> listaProcessoPessoaPublicaBanca;

	public void setProcesso(SrhProcessoModel processo) {
		this.processo = processo;
	}

	public SrhProcessoModel getProcesso() {
		return processo;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public List<SrhProcessoPessoaPublicaBancaModel> getListaProcessoPessoaPublicaBanca() {
		return listaProcessoPessoaPublicaBanca;
	}

	/**
	 * Replacing the list changes only the in-memory view. Each SrhProcessoPessoaPublicaBancaModel
	 * still needs setProcessoPessoaPublica for its link to be stored, and rows left out of the new
	 * list keep their old foreign key.
	 */
	public void setListaProcessoPessoaPublicaBanca(List<SrhProcessoPessoaPublicaBancaModel> listaProcessoPessoaPublicaBanca) {
		this.listaProcessoPessoaPublicaBanca = listaProcessoPessoaPublicaBanca;
	}

	public void setIdProcessoPessoaPublica(Integer idProcessoPessoaPublica) {
		this.idProcessoPessoaPublica = idProcessoPessoaPublica;
	}

	public Integer getIdProcessoPessoaPublica() {
		return idProcessoPessoaPublica;
	}
}
