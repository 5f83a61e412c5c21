package es.solbetra.controlador.configuracao.atualizardadospagamento;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;

public class ProcessarAtualizarDataVigencia {
	public Arquivo processar(AtualizarDadosPagamentoModelView atualizarDadosPagamentoModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public ProcessarAtualizarDataVigencia(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
