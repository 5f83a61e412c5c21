package es.solbetra.controlador.configuracao.verbaagrupadora;

import es.common.dao.DaoBase;

public class VerbaAgrupadoraControlador {
	public VerbaAgrupadoraControlador(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public FormulaVerbaAgrupadora listar(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
