package es.solbetra.business.reports.fichafuncional;

import es.solbetra.business.reports.fichafuncional.dto.FichaFuncionalPrimeiroDescontoRpcDTO;
import es.solbetra.model.SrhSolicitacaoRPCModel;

public class FichaFuncionalSolicitacoesRpcModelView {
	public FichaFuncionalSolicitacoesRpcModelView(SrhSolicitacaoRPCModel srhSolicitacaoRPCModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public FichaFuncionalSolicitacoesRpcModelView(FichaFuncionalPrimeiroDescontoRpcDTO fichaFuncionalPrimeiroDescontoRpcDTO, Object valor, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
