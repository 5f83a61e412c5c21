package es.solbetra.business.horaextra;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.lancamento.ferias.SrhConfDiasDescFeriasModel;
import java.util.List;

public class ConfDiasDescFeriasBO {
	public ConfDiasDescFeriasBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhConfDiasDescFeriasModel> getAllConfDiasDescFerias() {
		throw new UnsupportedOperationException("GAP");
	}
}
