package es.solbetra.business.calculo.validapessoapublicapendentecalculoexecutado;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class ValidadorPessoaPublicaPendenteCalculo {
	public String obterHTMLFormatadoParaPDF(TpCalculoType tpCalculoType, SrhCompetenciaModel srhCompetenciaModel, List list, boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public ValidadorPessoaPublicaPendenteCalculo(AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
