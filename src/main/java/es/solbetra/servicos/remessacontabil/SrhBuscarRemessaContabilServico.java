package es.solbetra.servicos.remessacontabil;

import es.dao.Conexao;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class SrhBuscarRemessaContabilServico {
	public SrhBuscarRemessaContabilServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhRemessaContabilModel> buscarRelacaoRemessaContabil(Object valor, TpCalculoType tpCalculoType, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
