package es.solbetra.controlador.remessacontabil;

import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;

public class ExisteRemessaContabilEmExecucaoVerificador {
	public ExisteRemessaContabilEmExecucaoRetorno existeTarefaEmExecucaoPorEntidade(Integer numero, FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		throw new UnsupportedOperationException("GAP");
	}
}
