package es.solbetra.servicos.cargosiprev;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.solbetra.model.SrhCargoSiprevModel;
import java.util.List;

public class SrhBuscarCargoSiprevServico {
	public SrhBuscarCargoSiprevServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<SrhCargoSiprevModel> buscarCargoSiprevPaginado(Integer numero1, Integer numero2, String texto1, String texto2, Integer numero3, Integer numero4) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCargoSiprevModel> listarCargoSiprev(Integer numero, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCargoSiprevModel buscarCargoPorCodigo(Integer numero, Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
