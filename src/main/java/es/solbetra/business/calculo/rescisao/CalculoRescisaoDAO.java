package es.solbetra.business.calculo.rescisao;

import es.common.business.security.AuxSessionModel;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;
import javax.persistence.EntityManager;

public class CalculoRescisaoDAO {
	public List<SrhPessoaPublicaModel> getMatriculasComRescisaoParaCalcular(CalculoRescisaoModelView calculoRescisaoModelView, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosRescisaoHomologadosSemEmpenhoComItens(Object valor1, Object valor2, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhCalculoModel> getCalculosRescisaoComplHomologadosSemEmpenhoComItens(Object valor1, Object valor2, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoRescisaoDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
