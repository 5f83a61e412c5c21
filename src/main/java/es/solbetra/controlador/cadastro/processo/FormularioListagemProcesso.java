/*
 * Listing result holding the process rows and a total count kept apart from the list, so the count
 * is not derived from the list size; the list starts empty and the count starts null.
 */
package es.solbetra.controlador.cadastro.processo;

import java.util.ArrayList;
import java.util.List;

public class FormularioListagemProcesso {
	private List<ProcessoModelView> listaProcesso = new ArrayList<>();
	private Integer totalRegistros;

	public List<ProcessoModelView> getListaProcesso() {
		return listaProcesso;
	}

	public void setListaProcesso(List<ProcessoModelView> listaProcesso) {
		this.listaProcesso = listaProcesso;
	}

	public Integer getTotalRegistros() {
		return totalRegistros;
	}

	public void setTotalRegistros(Integer totalRegistros) {
		this.totalRegistros = totalRegistros;
	}
}
