package es.solbetra.business.competencia;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;

public class CompetenciaBO {
	public SrhCompetenciaModel getCompetenciaAtual() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel getProximaCompetencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel getCompetencia(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel criarCompetenciaFutura(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public CompetenciaBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public CompetenciaBO(AuxSessionModel auxSessionModel, Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isExisteCompetencia(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel getCompetencia(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
