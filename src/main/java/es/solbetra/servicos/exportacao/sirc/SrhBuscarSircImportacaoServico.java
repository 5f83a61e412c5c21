package es.solbetra.servicos.exportacao.sirc;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.solbetra.model.exportacao.sirc.SrhImportacaoSircModel;

public class SrhBuscarSircImportacaoServico {
	public SrhBuscarSircImportacaoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhImportacaoSircModel> buscarRegistroPaginado(Integer numero1, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}
}
