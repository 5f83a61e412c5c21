package es.solbetra.business.calculo;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.types.TpCalculoType;
import java.util.Set;

public class RemovePessoaPublicaComAfastamentoSemVencimento {
	public RemovePessoaPublicaComAfastamentoSemVencimento(SrhCompetenciaModel srhCompetenciaModel, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public RemovePessoaPublicaComAfastamentoSemVencimento(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object removerMatriculaSemAfastamentoAteCompetencia(Set set) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object removerMatriculaSemAfastamentoNaCompetencia(Set set) {
		throw new UnsupportedOperationException("GAP");
	}
}
