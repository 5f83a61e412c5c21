package es.model.sgpm.model;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class Scp55PessoaTelefoneModel {
	private String numero;
	private Scp55TipoTelefoneModel tipoTelefone;
	private Integer idPessoaTelefone;
	private SrhPessoaFisicaModel pessoa;
	private Scp55OperadoraTelefoneModel operadoraTelefone;
	private boolean ehPrincipal;
	private boolean ehFax;
	private boolean ehCelular;
	private String ddi;
	private Object ramal;

	public void setIdPessoaTelefone(Integer idPessoaTelefone) {
		this.idPessoaTelefone = idPessoaTelefone;
	}

	public void setPessoa(SrhPessoaFisicaModel pessoa) {
		this.pessoa = pessoa;
	}

	public void setTipoTelefone(Scp55TipoTelefoneModel tipoTelefone) {
		this.tipoTelefone = tipoTelefone;
	}

	public void setOperadoraTelefone(Scp55OperadoraTelefoneModel operadoraTelefone) {
		this.operadoraTelefone = operadoraTelefone;
	}

	public void setEhPrincipal(boolean ehPrincipal) {
		this.ehPrincipal = ehPrincipal;
	}

	public void setEhFax(boolean ehFax) {
		this.ehFax = ehFax;
	}

	public void setEhCelular(boolean ehCelular) {
		this.ehCelular = ehCelular;
	}

	public String getNumero() {
		return numero;
	}

	public Scp55TipoTelefoneModel getTipoTelefone() {
		return tipoTelefone;
	}

	public void setDdi(String ddi) {
		this.ddi = ddi;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public void setRamal(Object ramal) {
		this.ramal = ramal;
	}
}
