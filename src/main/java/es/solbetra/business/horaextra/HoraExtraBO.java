package es.solbetra.business.horaextra;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import java.util.List;

public class HoraExtraBO {
	public HoraExtraBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhHoraExtraModel> getHorasExtrasPorExercicio(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
