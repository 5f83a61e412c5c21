package es.common.business;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.BancoModel;

import java.util.List;

/**
 * Stand-in for outside code (es.common.business): the banks of the shared registry.
 */
public class BancoBO {

	private final DaoBase dao;

	public BancoBO(DaoBase dao) {
		this.dao = dao;
	}

	/** Every bank, by code. */
	@SuppressWarnings("unchecked")
	public List<BancoModel> getAllBancos() {
		ConsultaComParametros consulta = new ConsultaComParametros(BancoModel.class);
		consulta.concatenar(" SELECT banco FROM BancoModel banco ORDER BY banco.codBanco ");
		return dao.buscar(consulta);
	}
}
