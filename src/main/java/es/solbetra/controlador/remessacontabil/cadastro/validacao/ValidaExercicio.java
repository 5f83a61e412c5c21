package es.solbetra.controlador.remessacontabil.cadastro.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;

public class ValidaExercicio {
	public ValidaExercicio(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validar() {
		throw new UnsupportedOperationException("GAP");
	}
}
