package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhValorPlantaoModel;
import es.solbetra.types.TpPlantaoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Valores de plantão vigentes, por cargo e tipo de plantão.
 */
public class ValoresPlantoes {

	private List<SrhValorPlantaoModel> all = new ArrayList<SrhValorPlantaoModel>();

	public ValoresPlantoes() {
	}

	public ValoresPlantoes(List<SrhValorPlantaoModel> valoresPlantoes) {
		addAll(valoresPlantoes);
	}

	public List<SrhValorPlantaoModel> getAll() {
		return all;
	}

	public void addAll(List<SrhValorPlantaoModel> valoresPlantoes) {
		if (valoresPlantoes != null) {
			all.addAll(valoresPlantoes);
		}
	}

	/**
	 * Valor de plantão do cargo para o tipo de plantão; null quando não há.
	 */
	public SrhValorPlantaoModel getValorPlantao(Integer idCargo, TpPlantaoType tpPlantao) {
		// A linear scan that returns the first match in list order. With a null tipo, the cargo's
		// first value of any tipo is returned.
		for (SrhValorPlantaoModel valorPlantao : all) {
			if (valorPlantao.getCargo() == null || !valorPlantao.getCargo().getIdSrhCargo().equals(idCargo)) {
				continue;
			}
			if (tpPlantao == null || tpPlantao.equals(valorPlantao.getTpPlantao())) {
				return valorPlantao;
			}
		}
		return null;
	}
}
