package es.solbetra.controlador.movimentoverbaalternativa.importacao;

import es.common.business.security.AuxSessionModel;
import es.solbetra.controlador.movimentoverbaalternativa.FormularioMovimentoVerbaAlternativaImportacao;
import java.util.List;

public class MovimentoVerbaAlternativaGravarRegistros {
	public MovimentoVerbaAlternativaGravarRegistros(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public FormularioMovimentoVerbaAlternativaImportacao gravarRegistros(FormularioMovimentoVerbaAlternativaImportacao formularioMovimentoVerbaAlternativaImportacao, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
