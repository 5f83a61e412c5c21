/*
 * Search result row for the vacation screen with a registration's id, name, number and person-type
 * description; here the fields are only written, through setters.
 */
package es.solbetra.controlador.cadastro.ferias;

public class PessoaPublicaSearchFeriasModelView {
	private Integer idPessoaPublica;
	private String nome;
	private Integer matricula;
	private String descricaoTipoPessoa;

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setDescricaoTipoPessoa(String descricaoTipoPessoa) {
		this.descricaoTipoPessoa = descricaoTipoPessoa;
	}
}
