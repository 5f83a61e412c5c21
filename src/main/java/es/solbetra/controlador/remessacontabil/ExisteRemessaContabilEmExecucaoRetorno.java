package es.solbetra.controlador.remessacontabil;

import es.brucutu.front.mensagem.EsMensagens;

public class ExisteRemessaContabilEmExecucaoRetorno {
	public Boolean getExiste() {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens getEsMensagens() {
		throw new UnsupportedOperationException("GAP");
	}
}
