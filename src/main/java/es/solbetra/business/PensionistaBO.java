package es.solbetra.business;

import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TpSimNaoType;
import java.util.List;

public class PensionistaBO {
	public TpSimNaoType buscarPrametroSistemaCalculoSomaPensionistaParaPensaoDividida() {
		throw new UnsupportedOperationException("GAP");
	}

	public PensionistaBO(CalculoDAO calculoDAO) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhPensionistaModel> recuperarPensionistasQuePossuemPessoaFisicaOriginador(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
