package es.solbetra.business.calculo;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import java.util.Set;

public class RemovePessoaPublicaComAfastamentoSemVencimento {
	public RemovePessoaPublicaComAfastamentoSemVencimento(SrhCompetenciaModel srhCompetenciaModel, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public RemovePessoaPublicaComAfastamentoSemVencimento(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Set<SrhPessoaPublicaModel> removerMatriculaSemAfastamentoAteCompetencia(Set<SrhPessoaPublicaModel> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}

	public Set<SrhPessoaPublicaModel> removerMatriculaSemAfastamentoNaCompetencia(Set<SrhPessoaPublicaModel> matriculas) {
		throw new UnsupportedOperationException("GAP");
	}
}
