package es.solbetra.controlador.exportacao.sefip.modelview;

import java.util.List;

public class ExportacaoSefipListagemModelView {
	private Integer parametroMes;
	private Integer parametroAno;
	private List registros;

	public Integer getParametroMes() {
		return parametroMes;
	}

	public Integer getParametroAno() {
		return parametroAno;
	}

	public void setRegistros(List registros) {
		this.registros = registros;
	}

	public void setParametroMes(Integer parametroMes) {
		this.parametroMes = parametroMes;
	}

	public void setParametroAno(Integer parametroAno) {
		this.parametroAno = parametroAno;
	}
}
