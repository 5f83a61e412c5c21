package es.solbetra.controlador.tabelas.valorplantao.bo;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhValorPlantaoModel;
import java.util.List;

public class ValorPlantaoBO {
	public List<SrhValorPlantaoModel> getValoresPlantoesVigentes() {
		throw new UnsupportedOperationException("GAP");
	}

	public ValorPlantaoBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}
}
