package es.solbetra.controlador.calculo.execucao.individual;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class PessoaPublicaParaExecucaoCalculoIndividualModelView {
	public PessoaPublicaParaExecucaoCalculoIndividualModelView(SrhPessoaPublicaModel srhPessoaPublicaModel, String texto, Boolean indicador1, Boolean indicador2) {
		throw new UnsupportedOperationException("GAP");
	}
}
