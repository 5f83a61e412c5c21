package es.solbetra.controlador.exportacao.sirc.importacao.vo;

import es.solbetra.model.exportacao.sirc.SrhSircConsultaPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class RegistroVO {
	public RegistroVO(SrhPessoaPublicaModel srhPessoaPublicaModel, SrhSircConsultaPessoaPublicaModel srhSircConsultaPessoaPublicaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public RegistroVO(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
