package es.solbetra.business.calculo.decimo.segundaparcela;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.Collection;
import java.util.List;
import javax.persistence.EntityManager;

public class CalculoSegParDecimoDAO {
	public Collection<? extends SrhPessoaPublicaModel> getServidoresSemCalculoSegParDecimoExecutado(TipoPessoaPublicaType tipoPessoaPublicaType, List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> getConselheirosSemCalculoSegParDecimoExecutado(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> getAposentadosSemCalculoSegParDecimoExecutado(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> getPensionistaSemCalculoSegParDecimoExecutado(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> getBeneficiariosSemCalculoSegParDecimoExecutado(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosSegParDecimoHomologadosSemEmpenhoComItens(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosSegParDecimoComplHomologadosSemEmpenhoComItens(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoSegParDecimoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
