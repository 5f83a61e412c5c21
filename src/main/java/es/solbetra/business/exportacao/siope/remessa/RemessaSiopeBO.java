package es.solbetra.business.exportacao.siope.remessa;

import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;

public class RemessaSiopeBO {
	public RemessaSiopeBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer buscarQuantidadeConfiguracaoFonteRecursoSiope() {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer quantidadeRemessaContabilPorCompetencia(Competencia competencia) {
		throw new UnsupportedOperationException("GAP");
	}
}
