package es.solbetra.business.ferias;

import es.brucutu.front.paginacao.Paginacao;
import es.dao.Conexao;
import es.solbetra.controlador.cadastro.ferias.lote.exclusao.FeriasLoteVO;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import java.util.List;

public class FeriasEmMassaBO {
	public FeriasEmMassaBO(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public Paginacao<FeriasLoteVO> buscarLotesPaginado(Integer numero1, Object valor1, Object valor2, Integer numero2, Integer numero3) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhFeriasModel> buscarFerias(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
