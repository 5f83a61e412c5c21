package es.solbetra.business.movimento.consignacao;

import es.dao.Conexao;
import es.solbetra.controlador.movimento.consiginacao.ListagemConsignacaoBanco;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;
import org.displaytag.util.DisplayTagPagination;

public class ConsignacaoBO {
	public ConsignacaoBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getBuscaPaginadaConsignacoesPorFiltro(ListagemConsignacaoBanco listagemConsignacaoBanco, SrhCompetenciaModel srhCompetenciaModel, DisplayTagPagination displayTagPagination) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isExisteCalculoExecutadoENaoHomologado(Conexao conexao, TpCalculoType tpCalculoType, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
