/*
 * Two task kinds. Each carries a fixed label that getDescricao returns; the bracketed suffix tells
 * one label from the other.
 */
package es.solbetra.types;

public enum TipoAnalisaSistemaTarefaType {
	CADASTRO_PESSOA_FISICA("Cadastro Pessoa Física [Todas]"),
	CADASTRO_PESSOA_FISICA_MATRICULA("Cadastro Pessoa Física [Matrícula ativa]");

	private final String descricao;

	private TipoAnalisaSistemaTarefaType(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return descricao;
	}
}
