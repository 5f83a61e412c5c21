package es.solbetra.controlador.exportacao.sirc.importacao.relatorio;

import es.brucutu.model.Arquivo;
import es.common.business.security.AuxSessionModel;
import es.solbetra.controlador.exportacao.sirc.importacao.ImportacaoSircFormulario;

public class RelatorioImportacaoSircControlador {
	public RelatorioImportacaoSircControlador(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo gerarRelatorioImportacaoSirc(ImportacaoSircFormulario importacaoSircFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
