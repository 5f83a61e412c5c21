package es.solbetra.business.configuracaoavancosalarial;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.controlador.cadastro.configuracaoavancosalarial.ConfiguracaoAvancoSalarialModelView;
import es.solbetra.model.SrhConfiguracaoAvancoSalarialModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaConfiguracaoAvancoSalarialModel;
import java.util.List;

public class ConfiguracaoAvancoSalarialBO {
	public int getCountConfiguracaoAvancoVinculadosPessoaPublica(ConfiguracaoAvancoSalarialModelView configuracaoAvancoSalarialModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhConfiguracaoAvancoSalarialModel> listarTodas() {
		throw new UnsupportedOperationException("GAP");
	}

	public ConfiguracaoAvancoSalarialBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listarPessoaPublicaConfiguracaoAvancoSalarial(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhConfiguracaoAvancoSalarialModel> listar(ConfiguracaoAvancoSalarialModelView configuracaoAvancoSalarialModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhTipoAfastamentoModel> obterTiposAfastamento(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void atualizar(ConfiguracaoAvancoSalarialModelView configuracaoAvancoSalarialModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public int recuperarServidorNivelSalarialPorIdConfiguracaoAvanco(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public void inserir(ConfiguracaoAvancoSalarialModelView configuracaoAvancoSalarialModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public void excluir(ConfiguracaoAvancoSalarialModelView configuracaoAvancoSalarialModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPessoaPublicaConfiguracaoAvancoSalarialModel> listarConficuracoesPorPessoaPublica(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public ConfiguracaoAvancoSalarialBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
