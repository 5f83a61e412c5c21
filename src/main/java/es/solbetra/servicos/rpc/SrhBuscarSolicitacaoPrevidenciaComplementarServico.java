package es.solbetra.servicos.rpc;

import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;

public class SrhBuscarSolicitacaoPrevidenciaComplementarServico {
	public SrhBuscarSolicitacaoPrevidenciaComplementarServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel getPrimeiroDescontoPrevidenciaComplementar(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
