/*
 * Holds, per matrícula id, the verbas not to calculate, and answers membership by comparing verba
 * numbers instead of object identity.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhVerbaModel;

import java.util.List;
import java.util.Map;

/**
 * Verbas que não se calculam, por id da matrícula.
 */
public class VerbasNaoCalcularCalc extends MapaDeListas<Integer, SrhVerbaModel> {

	public VerbasNaoCalcularCalc() {
		super();
	}

	public VerbasNaoCalcularCalc(Map<Integer, List<SrhVerbaModel>> elementos) {
		super(elementos);
	}

	public boolean isNaoCalcular(Integer idPessoaPublica, SrhVerbaModel verba) {
		List<SrhVerbaModel> verbas = getElementos().get(idPessoaPublica);
		// An id with no entry means nothing is excluded for that matrícula.
		if (verbas == null) {
			return false;
		}
		for (SrhVerbaModel naoCalcular : verbas) {
			if (naoCalcular.getNrVerba().equals(verba.getNrVerba())) {
				return true;
			}
		}
		return false;
	}
}
