package es.solbetra.business.reports.cargo;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

/**
 * A person holding a cargo in the positions board: matricula, name, admission and the act that
 * created the cargo.
 */
public class PessoaPublicaRelatorioCargosModelView {

	private Integer matricula;
	private String nome;
	private String dataAdmissao;
	private String tipoPessoaPublica;
	private String nrAto;

	/** A holder found through its CBO (a function, not a cargo of its own): matricula and name only. */
	public PessoaPublicaRelatorioCargosModelView(Integer matricula, String nome) {
		// Admission, person type and act stay null in this form.
		this.matricula = matricula;
		this.nome = nome;
	}

	public PessoaPublicaRelatorioCargosModelView(SrhPessoaPublicaModel pessoaPublica) {
		this.matricula = pessoaPublica.getMatricula();
		this.nome = pessoaPublica.getNome();
		this.dataAdmissao = pessoaPublica.getDataInicioFormatada();
		// The person type is empty rather than null when the person has none. nrAto stays null
		// until setNrAto is called.
		this.tipoPessoaPublica = pessoaPublica.getTipoPessoaPublica() == null ? "" : pessoaPublica.getTipoPessoaPublica().getDescription();
	}

	public void setNrAto(String nrAto) {
		this.nrAto = nrAto;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getDataAdmissao() {
		return dataAdmissao;
	}

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public String getNrAto() {
		return nrAto;
	}
}
