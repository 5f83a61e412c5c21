package es.solbetra.business.calculo.decimo.segundaparcelacomplementar;

import es.common.business.security.AuxSessionModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.List;
import javax.persistence.EntityManager;

public class CalculoSegParDecimoComplDAO {
	public List<SrhServidorModel> getServidoresSemCalculoSegParDecimoComplExecutado(TipoPessoaPublicaType tipoPessoaPublicaType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhAposentadoModel> getAposentadosSemCalculoSegParDecimoComplExecutado() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPensionistaModel> getPensionistaSemCalculoSegParDecimoComplExecutado() {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhConselheiroTutelarModel> getConselheirosSemCalculoSegParDecimoComplExecutado() {
		throw new UnsupportedOperationException("GAP");
	}

	public CalculoSegParDecimoComplDAO(EntityManager entityManager, AuxSessionModel auxSessionModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
