package es.solbetra.controlador.remessacontabil.cadastro.pessoapublicaorcamento.pormatricula;

public class PessoaPublicaOrcamentoPorMatriculaModelView {
	private String identificaoProjetoAtividade;
	private Object codFonteRecurso;
	private Object nomeProjetoAtividade;

	public String getIdentificaoProjetoAtividade() {
		return identificaoProjetoAtividade;
	}

	public Object getCodFonteRecurso() {
		return codFonteRecurso;
	}

	public Object getNomeProjetoAtividade() {
		return nomeProjetoAtividade;
	}

	public void setarProjetoAtividade(Object valor1, Object valor2, Object valor3, Object valor4, Object valor5) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setarFonteRecurso(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setarGrupoFontePadrao(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
