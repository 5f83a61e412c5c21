package es.solbetra.controlador.calculo;

import es.brucutu.front.mensagem.EsMensagens;

public class ExisteCalculoEmExecucaoRetorno {
	public Boolean getExiste() {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens getEsMensagens() {
		throw new UnsupportedOperationException("GAP");
	}
}
