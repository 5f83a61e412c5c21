package es.solbetra.business.escalatrabalho;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhEscalaTrabalhoModel;

public class EscalaTrabalhoBO {
	public EscalaTrabalhoBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhEscalaTrabalhoModel buscarEscalaTrabalhoPadrao() {
		throw new UnsupportedOperationException("GAP");
	}
}
