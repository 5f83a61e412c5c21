/*
 * Collects the calculations one execution produces, in the order they are added.
 */
package es.solbetra.business.calculo;

import es.solbetra.model.calculo.SrhCalculoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Cálculos produzidos por uma execução.
 */
public class ResultadoExecucaoCalculo {

	private List<SrhCalculoModel> calculos = new ArrayList<SrhCalculoModel>();

	public ResultadoExecucaoCalculo() {
	}

	/**
	 * Copies the given elements, so later changes to the caller's list do not reach this result. A
	 * null list gives an empty result.
	 */
	public ResultadoExecucaoCalculo(List<SrhCalculoModel> calculos) {
		if (calculos != null) {
			this.calculos.addAll(calculos);
		}
	}

	public List<SrhCalculoModel> getCalculos() {
		return calculos;
	}

	/**
	 * A null calculation is ignored instead of being added.
	 */
	public void adicionar(SrhCalculoModel calculo) {
		if (calculo != null) {
			calculos.add(calculo);
		}
	}
}
