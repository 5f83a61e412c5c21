package es.solbetra.controlador.tabelas.percentualdireitoporafastamento.bo;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.solbetra.model.SrhPercentualDireitoPorAfastamentoModel;
import java.util.List;

public class PercentualDireitoPorAfastamentoBO {
	public PercentualDireitoPorAfastamentoBO(Conexao conexao, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPercentualDireitoPorAfastamentoModel> obterListaPercentualDireitoPorAfastamento(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
