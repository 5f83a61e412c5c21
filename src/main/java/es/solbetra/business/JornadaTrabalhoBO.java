package es.solbetra.business;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhJornadaTrabalhoModel;
import java.util.List;

public class JornadaTrabalhoBO {
	public JornadaTrabalhoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhJornadaTrabalhoModel> getJornadasTrabalho() {
		throw new UnsupportedOperationException("GAP");
	}
}
