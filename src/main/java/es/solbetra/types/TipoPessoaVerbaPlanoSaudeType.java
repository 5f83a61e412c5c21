package es.solbetra.types;

public enum TipoPessoaVerbaPlanoSaudeType {
	TITULAR,
	DEPENDENTE;

	public String getDescricao() {
		throw new UnsupportedOperationException("GAP");
	}
}
