package es.solbetra.business.pessoa.pessoafisica;

import es.solbetra.model.pessoa.SrhPessoaFisicaModel;

public class SrhPessoaFisicicaUtils {
	public SrhPessoaFisicaModel montaPessoaFisicaModelComPessoaFisicaParaCrudModelView(es.solbetra.controlador.cadastro.pessoa.pessoaFisica.PessoaFisicaFormulario pessoaFisicaFormulario, SrhPessoaFisicaModel srhPessoaFisicaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
