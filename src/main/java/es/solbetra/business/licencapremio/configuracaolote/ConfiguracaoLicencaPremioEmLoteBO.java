package es.solbetra.business.licencapremio.configuracaolote;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhConfiguracaoLicencaPremioEmLoteModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import java.util.List;

public class ConfiguracaoLicencaPremioEmLoteBO {
	public List<SrhConfiguracaoLicencaPremioEmLoteModel> listar(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public ConfiguracaoLicencaPremioEmLoteBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhConfiguracaoLicencaPremioEmLoteModel buscarConfiguracaoLicencaPremioEmLoteModel(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluir(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Long countConfiguracaoLicencaPremioEmLoteVinculadosPessoaPublica(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhConfiguracaoLicencaPremioEmLoteModel inserirAtualizar(SrhConfiguracaoLicencaPremioEmLoteModel srhConfiguracaoLicencaPremioEmLoteModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhTipoAfastamentoModel> obterTiposAfastamento(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void gravarRegistroLista(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
