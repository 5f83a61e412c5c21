package es.solbetra.business.irrf;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.irrf.SrhImpostoRendaPfModel;

public class IrrfPfBO {
	public IrrfPfBO(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhImpostoRendaPfModel buscarSrhImpostoRendaPfVigente(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhImpostoRendaPfModel buscarSrhImpostoRendaPfPorCompetencia(Conexao conexao, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
