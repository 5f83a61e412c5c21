package es.solbetra.controlador.remessa.dirfesocial.servico;

import es.dao.Conexao;
import es.solbetra.business.remessa.dirf.modelview.RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView;

public class RegistroOpseServico {
	public RegistroOpseServico(Conexao conexao, Object valor, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public RemessaDirfPagamentoPlanoPrivadoAssistSaudeModelView montarOperadorasPlanoSaude(Integer anoCalendario) {
		throw new UnsupportedOperationException("GAP");
	}
}
