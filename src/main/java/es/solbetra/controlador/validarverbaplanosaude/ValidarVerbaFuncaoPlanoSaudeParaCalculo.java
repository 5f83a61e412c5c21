package es.solbetra.controlador.validarverbaplanosaude;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.model.SrhCompetenciaModel;

public class ValidarVerbaFuncaoPlanoSaudeParaCalculo {
	public ValidarVerbaFuncaoPlanoSaudeParaCalculo(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validar(Object valor, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
