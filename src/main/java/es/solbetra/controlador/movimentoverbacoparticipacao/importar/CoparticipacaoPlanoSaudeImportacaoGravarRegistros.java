package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import java.util.List;

public class CoparticipacaoPlanoSaudeImportacaoGravarRegistros {
	public CoparticipacaoPlanoSaudeImportacaoGravarRegistros(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public FormularioCoparticipacaoPlanoSaudeImportacao gravarRegistros(Conexao conexao, FormularioCoparticipacaoPlanoSaudeImportacao formularioCoparticipacaoPlanoSaudeImportacao, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
