package es.solbetra.controlador.calculo;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;

public class ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo {
	public ValidarBloqueioLancamentoMovimentoDuranteExecucaoCalculo(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarRetornandoEsMensagem() {
		throw new UnsupportedOperationException("GAP");
	}

	public String validarRetornandoString() {
		throw new UnsupportedOperationException("GAP");
	}
}
