package es.solbetra.controlador.configuracao.parametro;

import es.common.business.security.AuxSessionModel;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TipoVerbaBloqueiaMovimentoType;

public class VerbaValorLancadoBloqueiaMovimentoControlador {
	public VerbaValorLancadoBloqueiaMovimentoControlador(AuxSessionModel auxSessionModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public VerbaValorLancadoBloqueiaMovimentoControlador(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public String isValidarExecucaoCalculo(Object valor, TipoVerbaBloqueiaMovimentoType tipoVerbaBloqueiaMovimentoType, SrhCompetenciaModel srhCompetenciaModel, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
