package es.solbetra.business.calculo.function.bean;

import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.List;

public class MatriculaCalcRescisao {
	public MatriculaCalcRescisao(SrhPessoaPublicaModel srhPessoaPublicaModel, List list, SrhRescisaoModel srhRescisaoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
