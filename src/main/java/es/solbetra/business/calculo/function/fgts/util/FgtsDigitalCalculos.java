package es.solbetra.business.calculo.function.fgts.util;

import es.solbetra.business.calculo.bean.CalculosCalc;
import es.solbetra.model.calculo.SrhCalculoModel;

import java.util.List;

/**
 * Adds the calculations of this run to the CalculosCalc of the matrícula, without duplicates.
 */
public class FgtsDigitalCalculos {
	public FgtsDigitalCalculos(List<SrhCalculoModel> calculos, CalculosCalc calculosCalc) {
		this.calculos = calculos;
		this.calculosCalc = calculosCalc;
	}

	public void processar() {
		// Os cálculos feitos nesta execução passam a constar dos cálculos da matrícula no Contexto,
		// de onde o FGTS Digital (e os cálculos seguintes da competência) leem os valores já
		// apurados; um cálculo já registrado não é repetido.
		if (calculos == null || calculosCalc == null) {
			return;
		}
		for (SrhCalculoModel calculo : calculos) {
			// Calculations without a pessoa pública id cannot be keyed and are skipped.
			if (calculo == null || calculo.getPessoaPublica() == null || calculo.getPessoaPublica().getIdPessoaPublica() == null) {
				continue;
			}
			Integer id = calculo.getPessoaPublica().getIdPessoaPublica();
			boolean registrado = false;
			for (SrhCalculoModel existente : calculosCalc.getCalculos(id, null)) {
				// A calculation counts as already registered if it is the same object or has the
				// same non-null idCalculo. Without an id, only the same object matches.
				if (existente == calculo || (existente.getIdCalculo() != null && existente.getIdCalculo().equals(calculo.getIdCalculo()))) {
					registrado = true;
					break;
				}
			}
			if (!registrado) {
				calculosCalc.add(id, calculo);
			}
		}
	}

	private final List<SrhCalculoModel> calculos;
	private final CalculosCalc calculosCalc;
}
