package es.solbetra.types;

public enum TipoAnalisaSistemaTarefaType {
	CADASTRO_PESSOA_FISICA,
	CADASTRO_PESSOA_FISICA_MATRICULA;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
