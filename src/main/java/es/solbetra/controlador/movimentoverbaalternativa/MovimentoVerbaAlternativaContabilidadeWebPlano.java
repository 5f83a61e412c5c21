package es.solbetra.controlador.movimentoverbaalternativa;

import es.common.business.security.AuxSessionModel;
import es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade.VerbaAlternativaImportarDiariaContabilidadeFormulario;

public class MovimentoVerbaAlternativaContabilidadeWebPlano {
	public MovimentoVerbaAlternativaContabilidadeWebPlano(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public VerbaAlternativaImportarDiariaContabilidadeFormulario listarVerbaAlternativa(VerbaAlternativaImportarDiariaContabilidadeFormulario verbaAlternativaImportarDiariaContabilidadeFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
