package es.solbetra.servicos.itemCalculo;

import es.common.dao.DaoBase;
import es.solbetra.model.calculo.SrhItemCalculoModel;

public class SrhBuscarItemCalculoServico {
	public SrhItemCalculoModel buscarItemCalculoPorId(int numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhBuscarItemCalculoServico(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
