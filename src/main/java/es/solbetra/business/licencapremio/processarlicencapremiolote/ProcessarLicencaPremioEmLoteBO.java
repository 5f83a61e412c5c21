package es.solbetra.business.licencapremio.processarlicencapremiolote;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class ProcessarLicencaPremioEmLoteBO {
	public List<SrhPessoaPublicaModel> listarPessoaPublicaParaLicencaPremio(SrhConfiguracaoLicencaPremioEmLoteModel srhConfiguracaoLicencaPremioEmLoteModel, SrhCompetenciaModel srhCompetenciaModel, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhConfiguracaoLicencaPremioEmLoteModel buscarConfiguracaoLicencaPremioEmLotePorId(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public ProcessarLicencaPremioEmLoteBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhConfiguracaoLicencaPremioEmLoteModel> listarConfiguracaoLicencaPremioEmLote() {
		throw new UnsupportedOperationException("GAP");
	}
}
