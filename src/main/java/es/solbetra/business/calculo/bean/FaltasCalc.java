package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhFaltaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lista de SrhFaltaModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class FaltasCalc extends MapaDeListas<Integer, SrhFaltaModel> {

	public FaltasCalc() {
		super();
	}

	public FaltasCalc(Map<Integer, List<SrhFaltaModel>> elementos) {
		super(elementos);
	}

	/**
	 * Faltas da matrícula com data dentro da competência.
	 */
	public List<SrhFaltaModel> getFaltasPorCompetencia(Integer idPessoaPublica, SrhCompetenciaModel competencia) {
		List<SrhFaltaModel> lista = new ArrayList<SrhFaltaModel>();
		List<SrhFaltaModel> faltas = getElementos().get(idPessoaPublica);
		// Without a competência nothing matches. The result is always a new list, never null, so
		// callers may change it.
		if (faltas == null || competencia == null) {
			return lista;
		}
		for (SrhFaltaModel falta : faltas) {
			// A falta with no date is skipped.
			if (falta.getDataFalta() != null && competencia.isDataNaCompetencia(falta.getDataFalta())) {
				lista.add(falta);
			}
		}
		return lista;
	}
}
