package es.solbetra.controlador.esocial.integracao.utils;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.Date;

public class EsocialRescisaoValidador {
	public static Date recuperaFiltroDataLimiteConformeParametroExoneracao(Integer numero, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsocialRescisaoValidador(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean deveEnviar(Integer numero, TipoPessoaPublicaType tipoPessoaPublicaType, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}
}
