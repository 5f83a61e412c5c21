/*
 * Carries the input of the transparency staff-table web service: a competencia, the selected
 * persons as strings and an untyped format object. It exposes getters and no setters.
 */
package es.solbetra.business.reports.quadrofuncional;

import es.solbetra.model.SrhCompetenciaModel;
import java.util.List;

public class QuadroFuncionalParametrosTransparenciaParametrosWebService {
	private SrhCompetenciaModel competencia;
	private List<String> listaPessoasSelecionadas;
	private Object formatoExterno;

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public List<String> getListaPessoasSelecionadas() {
		return listaPessoasSelecionadas;
	}

	public Object getFormatoExterno() {
		return formatoExterno;
	}
}
