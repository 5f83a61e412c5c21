package es.solbetra.controlador.calculo.projecaosalarial;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;

public class ExecutarCalculoProjecaoSalarial {
	public ExecutarCalculoProjecaoSalarial(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo executar(FormularioProjecaoSalarial formularioProjecaoSalarial) {
		throw new UnsupportedOperationException("GAP");
	}
}
