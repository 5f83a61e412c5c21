package es.solbetra.business.calculo.bean;

import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Cálculos já feitos (históricos e os desta execução) por id da matrícula.
 */
public class CalculosCalc extends MapaDeListas<Integer, SrhCalculoModel> {

	public CalculosCalc() {
		super();
	}

	public CalculosCalc(Map<Integer, List<SrhCalculoModel>> elementos) {
		super(elementos);
	}

	/**
	 * Cálculos da matrícula do tipo informado (todos, quando o tipo é nulo).
	 */
	public List<SrhCalculoModel> getCalculos(int idPessoaPublica, TpCalculoType tpCalculo) {
		// A new list each time, but it holds the stored calculation objects, so changes to them
		// show in the map. A null type returns every calculation of the matrícula.
		List<SrhCalculoModel> lista = new ArrayList<SrhCalculoModel>();
		List<SrhCalculoModel> calculos = getElementos().get(idPessoaPublica);
		if (calculos == null) {
			return lista;
		}
		for (SrhCalculoModel calculo : calculos) {
			if (tpCalculo == null || tpCalculo.equals(calculo.getTpCalculo())) {
				lista.add(calculo);
			}
		}
		return lista;
	}

	/**
	 * Creates the list on the first calculation of a matrícula. Duplicates are not checked, so
	 * adding the same calculation twice lists it twice.
	 */
	public void add(Integer idPessoaPublica, SrhCalculoModel calculo) {
		List<SrhCalculoModel> calculos = getElementos().get(idPessoaPublica);
		if (calculos == null) {
			calculos = new ArrayList<SrhCalculoModel>();
			getElementos().put(idPessoaPublica, calculos);
		}
		calculos.add(calculo);
	}
}
