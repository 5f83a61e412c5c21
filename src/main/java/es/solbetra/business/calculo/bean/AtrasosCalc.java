package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhAtrasoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lista de SrhAtrasoModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class AtrasosCalc extends MapaDeListas<Integer, SrhAtrasoModel> {

	public AtrasosCalc() {
		super();
	}

	public AtrasosCalc(Map<Integer, List<SrhAtrasoModel>> elementos) {
		super(elementos);
	}

	/**
	 * Atrasos da matrícula lançados na competência.
	 */
	public List<SrhAtrasoModel> getAtrasosPorCompetencia(Integer idPessoaPublica, SrhCompetenciaModel competencia) {
		// Always a new list, empty when the matrícula has nothing or competencia is null. Entries
		// without a competence are skipped. Matching uses isEquals.
		List<SrhAtrasoModel> lista = new ArrayList<SrhAtrasoModel>();
		List<SrhAtrasoModel> atrasos = getElementos().get(idPessoaPublica);
		if (atrasos == null || competencia == null) {
			return lista;
		}
		for (SrhAtrasoModel atraso : atrasos) {
			if (atraso.getCompetencia() != null && atraso.getCompetencia().isEquals(competencia)) {
				lista.add(atraso);
			}
		}
		return lista;
	}
}
