package es.solbetra.business.esocial;

import es.brucutu.front.paginacao.Paginacao;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.controlador.esocial.registro.RegistroIntegracaoEsocialFormularioListagem;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialDadosEnvioModel;
import es.solbetra.model.esocial.SrhRegistroIntegracaoEsocialModel;

public class RegistroIntegracaoEsocialBO {
	public RegistroIntegracaoEsocialBO(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhRegistroIntegracaoEsocialModel> buscarRegistroIntegracaoEsocialPaginado(RegistroIntegracaoEsocialFormularioListagem registroIntegracaoEsocialFormularioListagem, Integer numero1, Integer numero2, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhRegistroIntegracaoEsocialDadosEnvioModel buscarDadosEnvioIntegracaoEsocial(Integer numero, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
