package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.irrf.SrhImpostoRendaPfModel;

public class PessoPublicaDetalheImpostoRendaSimplificadoModelView {
	private String situacao;

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	public PessoPublicaDetalheImpostoRendaSimplificadoModelView(Object valor, SrhImpostoRendaPfModel srhImpostoRendaPfModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
