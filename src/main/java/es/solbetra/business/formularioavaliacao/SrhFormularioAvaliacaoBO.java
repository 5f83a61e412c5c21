package es.solbetra.business.formularioavaliacao;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhGrupoAvaliacaoModel;
import java.util.List;

public class SrhFormularioAvaliacaoBO {
	public SrhFormularioAvaliacaoBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhGrupoAvaliacaoModel> recuperarGruposAvaliacao() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean existemGruposDeAvaliacaoCadastrados() {
		throw new UnsupportedOperationException("GAP");
	}
}
