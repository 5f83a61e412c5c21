package es.solbetra.controlador.provisao.relatorio;

import es.solbetra.types.TpAgrupadorRelatorioProvisaoType;

public class FormularioRelatorioProvisaoModelView {
	private Object mesSelecionado;
	private Object anoSelecionado;
	private TpAgrupadorRelatorioProvisaoType tipoAgrupador;

	public Object getMesSelecionado() {
		return mesSelecionado;
	}

	public Object getAnoSelecionado() {
		return anoSelecionado;
	}

	public TpAgrupadorRelatorioProvisaoType getTipoAgrupador() {
		return tipoAgrupador;
	}
}
