package es.solbetra.business.calculo.bean;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Verbas calculadas por pessoa física (não por matrícula) dentre as verbas das matrículas.
 */
public class VerbasPorPessoa {

	private List<? extends MatriculaCalc> matriculas;

	public VerbasPorPessoa(List<? extends MatriculaCalc> matriculas) {
		this.matriculas = matriculas == null ? new ArrayList<MatriculaCalc>() : matriculas;
	}

	/**
	 * Verbas por pessoa física do tipo de cálculo, uma vez cada número de verba.
	 */
	public List<SrhVerbaModel> getVerbasPorPessoa(TpCalculoType tpCalculo) {
		List<SrhVerbaModel> verbasPorPessoa = new ArrayList<SrhVerbaModel>();
		List<Integer> numeros = new ArrayList<Integer>();
		for (MatriculaCalc matricula : matriculas) {
			for (SrhVerbaModel verba : matricula.getVerbasPessoaPublica()) {
				// The number is recorded only after the type check. A verba of the wrong type
				// therefore does not block a later one with the same number and the right type.
				if (!verba.ehPorPessoaFisica() || numeros.contains(verba.getNrVerba())) {
					continue;
				}
				// A verba with no tpCalculo passes any type filter, unlike in VerbasCalculo, where
				// it is dropped.
				if (tpCalculo != null && verba.getTpCalculo() != null && !tpCalculo.equals(verba.getTpCalculo())) {
					continue;
				}
				verbasPorPessoa.add(verba);
				numeros.add(verba.getNrVerba());
			}
		}
		return verbasPorPessoa;
	}
}
