package es.solbetra.business.calculo.log.verbaremover;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class LogPessoaPublicaVerbaRemover {
	public LogPessoaPublicaVerbaRemover(SrhPessoaPublicaModel srhPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
