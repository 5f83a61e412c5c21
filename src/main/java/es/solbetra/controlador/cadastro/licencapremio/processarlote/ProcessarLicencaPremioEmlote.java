package es.solbetra.controlador.cadastro.licencapremio.processarlote;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import java.util.List;

public class ProcessarLicencaPremioEmlote {
	public List<PessoaParaLicencaPremioModelView> instanciarListaEDefinirQuemTemDireitoAListaPessoasParaLicencaPremio(List list, SrhConfiguracaoLicencaPremioEmLoteModel srhConfiguracaoLicencaPremioEmLoteModel, SrhCompetenciaModel srhCompetenciaModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public ProcessarLicencaPremioEmlote(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
