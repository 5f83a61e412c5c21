package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.common.business.security.AuxSessionModel;

public class EsocialRelatorioConferenciaPeriodicosTarefa {
	public EsocialRelatorioConferenciaPeriodicosTarefa(AuxSessionModel auxSessionModel, Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
