package es.solbetra.business.calculo;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;

public class ValidaParametroDoSistemaBloquearQuandoCalculoExecutado {
	public EsMensagens validarComDescricaoDoCadastro(String texto) {
		throw new UnsupportedOperationException("GAP");
	}

	public String obterTextoDoEsMensagem(EsMensagens esMensagens) {
		throw new UnsupportedOperationException("GAP");
	}

	public ValidaParametroDoSistemaBloquearQuandoCalculoExecutado(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validar() {
		throw new UnsupportedOperationException("GAP");
	}
}
