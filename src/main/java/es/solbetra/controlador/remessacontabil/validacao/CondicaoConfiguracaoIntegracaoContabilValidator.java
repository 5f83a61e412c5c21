package es.solbetra.controlador.remessacontabil.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;

public class CondicaoConfiguracaoIntegracaoContabilValidator {
	public CondicaoConfiguracaoIntegracaoContabilValidator(Conexao conexao, AuxSessionModel auxSessionModel, FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validar() {
		throw new UnsupportedOperationException("GAP");
	}
}
