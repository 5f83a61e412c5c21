package es.solbetra.servicos.calculo;

import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TpPrevidenciaType;
import java.util.List;

public class SrhBuscarCalculoServico {
	public SrhBuscarCalculoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> listarCalculoMensalPessoaPublicaMag(Integer numero, List list, SrhCompetenciaModel srhCompetenciaModel, TpPrevidenciaType tpPrevidenciaType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> listarCalculoExecutados(Object valor, Integer numero, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
