package es.solbetra.servicos.afastamento;

import es.dao.Conexao;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import java.util.List;

public class SrhBuscarAfastamentoServico {
	public SrhBuscarAfastamentoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAfastamentoModel> listarAfastamentosDaPessoaPublicaNaCompentecia(Integer numero, List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
