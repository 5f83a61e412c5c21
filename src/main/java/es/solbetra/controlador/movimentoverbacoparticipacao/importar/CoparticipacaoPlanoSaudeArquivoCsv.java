package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.movimentoverbacoparticipacao.FormularioMovimentoVerbaCoparticipacaoListagem;

public class CoparticipacaoPlanoSaudeArquivoCsv {
	public CoparticipacaoPlanoSaudeArquivoCsv(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo gerarArquivoCsv(Conexao conexao, FormularioMovimentoVerbaCoparticipacaoListagem formularioMovimentoVerbaCoparticipacaoListagem) {
		throw new UnsupportedOperationException("GAP");
	}
}
