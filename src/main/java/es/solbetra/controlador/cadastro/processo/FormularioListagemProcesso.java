package es.solbetra.controlador.cadastro.processo;

import java.util.List;

public class FormularioListagemProcesso {
	private List listaProcesso;
	private Object totalRegistros;

	public void setListaProcesso(List listaProcesso) {
		this.listaProcesso = listaProcesso;
	}

	public void setTotalRegistros(Object totalRegistros) {
		this.totalRegistros = totalRegistros;
	}
}
