package es.solbetra.business.calculo.vo;

import es.solbetra.model.SrhNivelSalarialModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import java.util.Date;

public class PessoaPublicaFuncaoCboVO {
	public PessoaPublicaFuncaoCboVO(SrhPessoaPublicaCboModel srhPessoaPublicaCboModel, Date date, SrhNivelSalarialModel srhNivelSalarialModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
