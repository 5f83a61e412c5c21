package es.solbetra.business.calculo.function.bean;

import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import java.util.List;

public class MatriculaCalcTerminoPensao extends MatriculaCalc {
	public MatriculaCalcTerminoPensao(SrhPensionistaModel srhPensionistaModel, List list, SrhTerminoPensaoModel srhTerminoPensaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
