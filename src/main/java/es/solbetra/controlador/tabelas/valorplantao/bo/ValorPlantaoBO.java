/*
 * Reads shift values for the entity of the calculation DAO's session. That DAO both runs the query
 * and supplies the entity code.
 */
package es.solbetra.controlador.tabelas.valorplantao.bo;

import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.SrhValorPlantaoModel;

import java.util.List;

public class ValorPlantaoBO {

	private CalculoDAO calculoDAO;

	public ValorPlantaoBO(CalculoDAO calculoDAO) {
		this.calculoDAO = calculoDAO;
	}

	/**
	 * The shift values of the entity's positions, with the position loaded.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhValorPlantaoModel> getValoresPlantoesVigentes() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhValorPlantaoModel.class);
		consulta.concatenar(" SELECT valorPlantao FROM SrhValorPlantaoModel valorPlantao ");
		consulta.concatenar(" JOIN FETCH valorPlantao.cargo cargo ");
		// The entity is reached through the position rather than the shift value, so only values
		// whose position belongs to the entity are returned.
		consulta.concatenar(" JOIN cargo.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Sorted by position id and then by shift type, so the values of one position come out
		// together.
		consulta.concatenar(" ORDER BY cargo.idSrhCargo, valorPlantao.tpPlantao ");
		consulta.adicionarParametro("codEntidade", calculoDAO.getAuxSession().getCodEntidade());
		return calculoDAO.buscar(consulta);
	}
}
