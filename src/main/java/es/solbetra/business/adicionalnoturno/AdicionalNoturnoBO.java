package es.solbetra.business.adicionalnoturno;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import java.util.List;

public class AdicionalNoturnoBO {
	public AdicionalNoturnoBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnosPorExercicio(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
