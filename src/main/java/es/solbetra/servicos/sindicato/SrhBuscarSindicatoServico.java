package es.solbetra.servicos.sindicato;

import es.dao.Conexao;
import es.solbetra.model.SrhSindicatoModel;
import java.util.List;

public class SrhBuscarSindicatoServico {
	public SrhBuscarSindicatoServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhSindicatoModel> listarSindicatoRepresentativoPorEntidade(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
