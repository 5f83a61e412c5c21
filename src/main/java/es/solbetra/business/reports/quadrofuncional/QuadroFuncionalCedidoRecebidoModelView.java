package es.solbetra.business.reports.quadrofuncional;

import es.solbetra.types.TipoPessoaPublicaType;

public class QuadroFuncionalCedidoRecebidoModelView {
	private TipoPessoaPublicaType tipoPessoaPublica;
	private boolean exibeColunaSituacao;

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public void setExibeColunaSituacao(boolean exibeColunaSituacao) {
		this.exibeColunaSituacao = exibeColunaSituacao;
	}

	public void setTipoPessoaPublica(TipoPessoaPublicaType tipoPessoaPublica) {
		this.tipoPessoaPublica = tipoPessoaPublica;
	}
}
