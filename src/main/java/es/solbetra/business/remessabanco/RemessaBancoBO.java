package es.solbetra.business.remessabanco;

import es.common.dao.DaoBase;
import es.solbetra.controlador.remessa.banco.exportacao.GeracaoRemessaBancoModelView;
import es.solbetra.model.SrhGrupoPagamentoModel;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;
import java.util.List;

public class RemessaBancoBO {
	public List<DadoCalculoHomologado> buscarDadosCalculosHomologados(GeracaoRemessaBancoModelView geracaoRemessaBancoModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhGrupoPagamentoModel> buscarGruposDePagamentoComCalculoHomologadoSemRemessa(GeracaoRemessaBancoModelView geracaoRemessaBancoModelView) {
		throw new UnsupportedOperationException("GAP");
	}

	public RemessaBancoBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getUltimaRemessa(TpLayoutArquivoBancoType tpLayoutArquivoBancoType) {
		throw new UnsupportedOperationException("GAP");
	}
}
