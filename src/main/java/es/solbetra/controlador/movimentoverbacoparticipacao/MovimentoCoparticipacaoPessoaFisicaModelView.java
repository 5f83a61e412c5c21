/*
 * Describes one physical person offered on the co-participation screen, with the CPF and name
 * joined once at construction for display.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao;

import es.solbetra.types.TipoPessoaVerbaPlanoSaudeType;

public class MovimentoCoparticipacaoPessoaFisicaModelView {
	private String cpfNomePessoa;
	private Integer codPessoa;
	private TipoPessoaVerbaPlanoSaudeType tipoPessoa;
	private String cpf;

	public MovimentoCoparticipacaoPessoaFisicaModelView(Integer codPessoa, String cpf, String nome, TipoPessoaVerbaPlanoSaudeType tipoPessoa) {
		this.codPessoa = codPessoa;
		this.cpf = cpf;
		// String concatenation turns a null cpf or name into the text "null".
		this.cpfNomePessoa = cpf + " - " + nome;
		this.tipoPessoa = tipoPessoa;
	}

	public String getCpfNomePessoa() {
		return cpfNomePessoa;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public TipoPessoaVerbaPlanoSaudeType getTipoPessoa() {
		return tipoPessoa;
	}

	public String getCpf() {
		return cpf;
	}
}
