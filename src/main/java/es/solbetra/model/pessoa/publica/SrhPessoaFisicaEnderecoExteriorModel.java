/*
 * Maps one SRH_PESSOAFISICAENDERECOEXTERIOR row: an address made of a PaisModel reference and
 * free-text parts, which are postal code, street, number, district, complement and city name.
 * Every part has a setter. Only pais, logradouro, numero and nomeCidade have getters, so Hibernate
 * alone reads the others, through field access.
 */
package es.solbetra.model.pessoa.publica;

import es.model.sgpm.model.PaisModel;
import es.solbetra.model.BaseSrhModel;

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
 * The persistent class for the SRH_PESSOAFISICAENDERECOEXTERIOR database table.
 */
@Entity
@Table(name = "SRH_PESSOAFISICAENDERECOEXTERIOR")
public class SrhPessoaFisicaEnderecoExteriorModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment generator, starting from the table's highest id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhPessoaFisicaEnderecoExteriorModel")
	@GenericGenerator(name = "inc_SrhPessoaFisicaEnderecoExteriorModel", strategy = "increment")
	private Integer idPessoaFisicaEndExterior;

	/**
	 * Lazy, so getPais returns a proxy that must be used inside a session to load.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPAIS")
	private PaisModel pais;

	/**
	 * This and the text fields below are stored as given, with no format or length check here. A
	 * postal code therefore keeps whatever shape the caller used.
	 */
	private String codigoPostal;

	private String logradouro;

	private String numero;

	private String bairro;

	private String complemento;

	private String nomeCidade;

	public void setPais(PaisModel pais) {
		this.pais = pais;
	}

	public Integer getIdPessoaFisicaEndExterior() {
		return idPessoaFisicaEndExterior;
	}

	public void setIdPessoaFisicaEndExterior(Integer idPessoaFisicaEndExterior) {
		this.idPessoaFisicaEndExterior = idPessoaFisicaEndExterior;
	}

	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public void setNomeCidade(String nomeCidade) {
		this.nomeCidade = nomeCidade;
	}

	public PaisModel getPais() {
		return pais;
	}

	public String getLogradouro() {
		return logradouro;
	}

	public String getNumero() {
		return numero;
	}

	public String getNomeCidade() {
		return nomeCidade;
	}
}
