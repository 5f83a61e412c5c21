/*
 * Holds a provisão report filter: a MesType month, a year and a grouping type, each exposed
 * read-only through a getter and null until assigned.
 */
package es.solbetra.controlador.provisao.relatorio;

import es.brucutu.business.MesType;
import es.solbetra.types.TpAgrupadorRelatorioProvisaoType;

public class FormularioRelatorioProvisaoModelView {
	private MesType mesSelecionado;
	private Integer anoSelecionado;
	private TpAgrupadorRelatorioProvisaoType tipoAgrupador;

	public MesType getMesSelecionado() {
		return mesSelecionado;
	}

	public Integer getAnoSelecionado() {
		return anoSelecionado;
	}

	public TpAgrupadorRelatorioProvisaoType getTipoAgrupador() {
		return tipoAgrupador;
	}
}
