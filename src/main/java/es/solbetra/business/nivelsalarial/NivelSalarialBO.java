package es.solbetra.business.nivelsalarial;

import es.solbetra.model.SrhNivelSalarialModel;
import java.util.List;

public class NivelSalarialBO {
	public NivelSalarialBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhNivelSalarialModel> listarTodosNiveisSalariasDaEntidade() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhNivelSalarialModel getNivelSalarial(String texto, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhNivelSalarialModel getNivelSalarialVigente(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
