package es.solbetra.types;

public enum TipoPessoaVerbaPlanoSaudeType {
	TITULAR,
	DEPENDENTE;

	public Object getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
