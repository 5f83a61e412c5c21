package es.solbetra.business.calculo.mensal;

import es.common.business.security.AuxSessionModel;
import es.solbetra.controlador.calculo.CalculoMensalFiltroTelaModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Collection;
import java.util.List;
import javax.persistence.EntityManager;

public class CalculoMensalDAO {
	public Collection<? extends SrhPessoaPublicaModel> getEstagiariosSemCalculoMensalExecutado(CalculoMensalFiltroTelaModelView calculoMensalFiltroTelaModelView, List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> getServidoresSemCalculoMensalExecutado(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> obterListConselheirosSemCalculoMensalExecutado(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> getAposentadosSemCalculoMensalExecutado(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> getPensionistasSemCalculoMensalExecutado(List list, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Collection<? extends SrhPessoaPublicaModel> getBeneficiariosSemCalculoMensalExecutado(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosMensaisHomologadosSemEmpenhoComItens(Object valor, List list, boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosMensaisHomologadosParaProvisao(Object valor, List list, boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoMensalDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
