/*
 * Backs the SEFIP remittance list screen: the month and year filter values and the rows shown.
 */
package es.solbetra.controlador.exportacao.sefip.modelview;

import java.util.ArrayList;
import java.util.List;

public class ExportacaoSefipListagemModelView {
	private Integer parametroMes;
	private Integer parametroAno;
	/**
	 * Starts empty so the screen can display it before any search. setRegistros replaces the list
	 * object itself rather than copying into it.
	 */
	private List<RemessaModelView> registros = new ArrayList<RemessaModelView>();

	public Integer getParametroMes() {
		return parametroMes;
	}

	public Integer getParametroAno() {
		return parametroAno;
	}

	public List<RemessaModelView> getRegistros() {
		return registros;
	}

	public void setRegistros(List<RemessaModelView> registros) {
		this.registros = registros;
	}

	public void setParametroMes(Integer parametroMes) {
		this.parametroMes = parametroMes;
	}

	public void setParametroAno(Integer parametroAno) {
		this.parametroAno = parametroAno;
	}
}
