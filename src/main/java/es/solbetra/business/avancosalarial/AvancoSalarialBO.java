package es.solbetra.business.avancosalarial;

import es.common.dao.DaoBase;
import es.solbetra.controlador.cadastro.avancosalarial.AvancoSalarialModelView;
import es.solbetra.controlador.cadastro.avancosalarial.HistoricoAlteracaoNivelSalarial;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class AvancoSalarialBO {
	public AvancoSalarialBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> listPessoaPublicaParaAvancoSalarial(SrhConfiguracaoAvancoSalarialModel srhConfiguracaoAvancoSalarialModel, List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> listarPessoaParaAvancoSalarialEfetivacaoPorIdConfiguracaoAvanco(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<HistoricoAlteracaoNivelSalarial> listHistoricoNivelSalarial(SrhConfiguracaoAvancoSalarialModel srhConfiguracaoAvancoSalarialModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaModel> listarPessoaParaAvancoSalarialEfetivacaoPorIdConfiguracaoAvancoEIdPessoaPublica(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void processarAvancoSalarial(AvancoSalarialModelView avancoSalarialModelView, SrhConfiguracaoAvancoSalarialModel srhConfiguracaoAvancoSalarialModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
