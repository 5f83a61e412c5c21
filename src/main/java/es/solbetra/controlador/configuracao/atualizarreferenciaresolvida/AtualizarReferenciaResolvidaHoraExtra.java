package es.solbetra.controlador.configuracao.atualizarreferenciaresolvida;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;

public class AtualizarReferenciaResolvidaHoraExtra {
	public AtualizarReferenciaResolvidaHoraExtra(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo processarHorasExtras(AtualizarReferenciaResolvidaModelView atualizarReferenciaResolvidaModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
