package es.solbetra.controlador.cadastro.ferias.lote.exclusao;

import es.common.business.security.AuxSessionModel;

public class ExclusaoFeriasEmMassaTarefa {
	public ExclusaoFeriasEmMassaTarefa(Integer numero, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
