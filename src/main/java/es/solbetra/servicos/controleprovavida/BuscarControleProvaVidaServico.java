package es.solbetra.servicos.controleprovavida;

import es.dao.Conexao;
import es.solbetra.model.SrhControleProvaVidaModel;
import es.solbetra.types.TpBancoExportacaoProvaVidaType;
import java.util.List;

public class BuscarControleProvaVidaServico {
	public BuscarControleProvaVidaServico(Conexao conexao) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhControleProvaVidaModel> listarControleProvaVida(Integer numero, TpBancoExportacaoProvaVidaType tpBancoExportacaoProvaVidaType) {
		throw new UnsupportedOperationException("GAP");
	}
}
