package es.solbetra.business.reports.quadrofuncional;

public class QuadroFuncionalCedidoRecebidoModelView {
	private String tipoPessoaPublica;
	private boolean exibeColunaSituacao;

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public void setExibeColunaSituacao(boolean exibeColunaSituacao) {
		this.exibeColunaSituacao = exibeColunaSituacao;
	}

	public void setTipoPessoaPublica(String tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}
}
