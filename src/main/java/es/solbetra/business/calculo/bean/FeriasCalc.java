package es.solbetra.business.calculo.bean;

import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.util.List;
import java.util.Map;

/**
 * Férias por id da matrícula: no cálculo mensal as férias da competência; no de férias as que a
 * execução calcula.
 */
public class FeriasCalc extends MapaDeListas<Integer, SrhFeriasModel> {

	public FeriasCalc() {
		super();
	}

	public FeriasCalc(Map<Integer, List<SrhFeriasModel>> elementos) {
		super(elementos);
	}

	/**
	 * Férias da matrícula, ou null quando não há.
	 */
	public List<SrhFeriasModel> getFerias(Integer idPessoaPublica) {
		List<SrhFeriasModel> ferias = getElementos().get(idPessoaPublica);
		// An empty list is also reported as null, so callers need to test only for null.
		if (ferias == null || ferias.isEmpty()) {
			return null;
		}
		return ferias;
	}
}
