package es.solbetra.business.pessoa.supervisorpessoapublica;

import es.solbetra.model.SrhSupervisorPessoaPublicaModel;
import java.util.List;

public class SupervisorPessoaPublicaBO {
	public SupervisorPessoaPublicaBO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhSupervisorPessoaPublicaModel> getSupervisorPorPessoaPublica(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}
}
