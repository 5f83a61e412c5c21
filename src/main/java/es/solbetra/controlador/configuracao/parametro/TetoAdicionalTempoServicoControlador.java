package es.solbetra.controlador.configuracao.parametro;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.types.TpCalculoType;

public class TetoAdicionalTempoServicoControlador {
	public TetoAdicionalTempoServicoControlador(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public TetoAdicionalTempoServicoModelView buscarModelViewPorTpCalculo(TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}
}
