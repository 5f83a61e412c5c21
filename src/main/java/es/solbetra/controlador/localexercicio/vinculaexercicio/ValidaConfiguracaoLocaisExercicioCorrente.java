package es.solbetra.controlador.localexercicio.vinculaexercicio;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;

public class ValidaConfiguracaoLocaisExercicioCorrente {
	public ValidaConfiguracaoLocaisExercicioCorrente(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validar() {
		throw new UnsupportedOperationException("GAP");
	}
}
