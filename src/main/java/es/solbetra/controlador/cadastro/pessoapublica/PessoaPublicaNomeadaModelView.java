package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;

public class PessoaPublicaNomeadaModelView {
	private TpActionType tpAction;
	private Integer matricula;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public PessoaPublicaNomeadaModelView(SrhAcumulaPessoaPublicaNomeadaModel srhAcumulaPessoaPublicaNomeadaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
