package es.solbetra.controlador.exportacao.sirc.importacao;

import es.brucutu.front.paginacao.Paginacao;

public class ImportacaoSircFormularioListagem {
	private Paginacao paginacao;

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}
}
