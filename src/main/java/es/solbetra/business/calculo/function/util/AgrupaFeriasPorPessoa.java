package es.solbetra.business.calculo.function.util;

import es.solbetra.business.calculo.ferias.FeriasCalcular;

import java.util.List;
import java.util.Map;

public class AgrupaFeriasPorPessoa {
	public Map<Integer, List<FeriasCalcular>> agrupar(List<FeriasCalcular> feriasCalcular) {
		throw new UnsupportedOperationException("GAP");
	}
}
