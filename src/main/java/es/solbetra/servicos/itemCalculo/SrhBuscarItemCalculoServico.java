/*
 * Loads one calculation item by its integer id through the injected DaoBase, without building a
 * query of its own.
 */
package es.solbetra.servicos.itemCalculo;

import es.common.dao.DaoBase;
import es.solbetra.model.calculo.SrhItemCalculoModel;

public class SrhBuscarItemCalculoServico {

	private final DaoBase dao;

	public SrhBuscarItemCalculoServico(DaoBase dao) {
		this.dao = dao;
	}

	public SrhItemCalculoModel buscarItemCalculoPorId(int idItemCalculo) {
		return dao.find(SrhItemCalculoModel.class, idItemCalculo);
	}
}
