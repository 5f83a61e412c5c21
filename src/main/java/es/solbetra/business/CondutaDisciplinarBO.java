package es.solbetra.business;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhCondutaDisciplinarModel;
import java.util.List;

public class CondutaDisciplinarBO {
	public CondutaDisciplinarBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCondutaDisciplinarModel> buscarCondutaDisciplinarPorIdPessoaPublica(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
