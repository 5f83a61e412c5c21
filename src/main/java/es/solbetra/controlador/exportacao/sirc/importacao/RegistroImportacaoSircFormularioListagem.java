package es.solbetra.controlador.exportacao.sirc.importacao;

import es.brucutu.front.paginacao.Paginacao;

public class RegistroImportacaoSircFormularioListagem {
	private Object idImportacaoSirc;
	private Paginacao paginacao;

	public Object getIdImportacaoSirc() {
		return idImportacaoSirc;
	}

	public void setIdImportacaoSirc(Object idImportacaoSirc) {
		this.idImportacaoSirc = idImportacaoSirc;
	}

	public void setPaginacao(Paginacao paginacao) {
		this.paginacao = paginacao;
	}
}
