package es.solbetra.controlador.cadastro.util;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;

public class CboValidador {
	public EsMensagens validar(AuxSessionModel auxSessionModel, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
