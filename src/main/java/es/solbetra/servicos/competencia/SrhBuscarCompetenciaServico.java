package es.solbetra.servicos.competencia;

import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhBuscarCompetenciaServico {
	public SrhCompetenciaModel buscarCompetenciaAtual(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhBuscarCompetenciaServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel buscarCompetencia(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}
}
