package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;

public class PessoaPublicaNomeadaModelView {
	private Object tpAction;
	private Integer matricula;

	public Object getTpAction() {
		return tpAction;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public PessoaPublicaNomeadaModelView(SrhAcumulaPessoaPublicaNomeadaModel srhAcumulaPessoaPublicaNomeadaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
