package es.model.sgpm.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's telephone of a natural person (SCP55_PESSOATELEFONE): its
 * kind, carrier, number and whether it is the main one, a fax or a mobile. The id is given by the
 * caller (the next after the greatest).
 */
@Entity
@Table(name = "SCP55_PESSOATELEFONE")
public class Scp55PessoaTelefoneModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idPessoaTelefone;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODPESSOA")
	private PessoaFisicaModel pessoa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTIPOTELEFONE")
	private Scp55TipoTelefoneModel tipoTelefone;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDOPERADORATELEFONE")
	private Scp55OperadoraTelefoneModel operadoraTelefone;

	private String ddi;

	private String numero;

	private String ramal;

	private boolean ehPrincipal;

	private boolean ehFax;

	private boolean ehCelular;

	public Integer getIdPessoaTelefone() {
		return idPessoaTelefone;
	}

	public void setIdPessoaTelefone(Integer idPessoaTelefone) {
		this.idPessoaTelefone = idPessoaTelefone;
	}

	public PessoaFisicaModel getPessoa() {
		return pessoa;
	}

	public void setPessoa(PessoaFisicaModel pessoa) {
		this.pessoa = pessoa;
	}

	public Scp55TipoTelefoneModel getTipoTelefone() {
		return tipoTelefone;
	}

	public void setTipoTelefone(Scp55TipoTelefoneModel tipoTelefone) {
		this.tipoTelefone = tipoTelefone;
	}

	public Scp55OperadoraTelefoneModel getOperadoraTelefone() {
		return operadoraTelefone;
	}

	public void setOperadoraTelefone(Scp55OperadoraTelefoneModel operadoraTelefone) {
		this.operadoraTelefone = operadoraTelefone;
	}

	public String getDdi() {
		return ddi;
	}

	public void setDdi(String ddi) {
		this.ddi = ddi;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getRamal() {
		return ramal;
	}

	public void setRamal(String ramal) {
		this.ramal = ramal;
	}

	public boolean isEhPrincipal() {
		return ehPrincipal;
	}

	public void setEhPrincipal(boolean ehPrincipal) {
		this.ehPrincipal = ehPrincipal;
	}

	public boolean isEhFax() {
		return ehFax;
	}

	public void setEhFax(boolean ehFax) {
		this.ehFax = ehFax;
	}

	public boolean isEhCelular() {
		return ehCelular;
	}

	public void setEhCelular(boolean ehCelular) {
		this.ehCelular = ehCelular;
	}
}
