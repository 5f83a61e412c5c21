package es.solbetra.business.calculo.rescisaocomplementar;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;
import javax.persistence.EntityManager;

public class CalculoRescisaoComplDAO {
	public List<SrhPessoaPublicaModel> getMatriculasComRescisaoComplementarParaCalcular(int numero1, int numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoRescisaoComplDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
