package es.solbetra.controlador.tabelas.agenciabancaria.bo;

import es.common.dao.DaoBase;
import es.model.sgpm.model.AgenciaModel;
import java.util.List;

public class AgenciaBancariaDAO {
	public AgenciaBancariaDAO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<AgenciaModel> getAgenciasByCodigoDoBanco(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public AgenciaModel getAgenciaByCodigoAgenciaECodigoBanco(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
