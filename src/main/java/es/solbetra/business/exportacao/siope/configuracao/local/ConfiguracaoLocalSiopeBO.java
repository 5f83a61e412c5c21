package es.solbetra.business.exportacao.siope.configuracao.local;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.exportacao.siope.configuracao.local.ConfiguracaoLocalSiopeEdicao;
import es.solbetra.model.exportacao.siope.SrhConfiguracaoLocalSiopeModel;
import java.util.List;

public class ConfiguracaoLocalSiopeBO {
	public ConfiguracaoLocalSiopeBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhConfiguracaoLocalSiopeModel> buscarLocais(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean existeConfiguracaoLocalSiope(ConfiguracaoLocalSiopeEdicao configuracaoLocalSiopeEdicao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer buscarQuantidadeConfiguracaoDeLocalSiopePorExercicio(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
