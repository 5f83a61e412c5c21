package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.types.TpCalculoType;

public class EsocialEventosPeriodicosValidadorCalculo {
	public static EsMensagens validarPendencias(Integer numero1, Integer numero2, AuxSessionModel auxSessionModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public static EsMensagens validarPendenciasAutonomo(Integer numero1, Integer numero2, AuxSessionModel auxSessionModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public static EsMensagens possuiCalculoHomologado(Integer numero1, Integer numero2, Integer numero3, TpCalculoType tpCalculoType, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
