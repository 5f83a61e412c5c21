package es.solbetra.controlador.cadastro.pessoapublica.modelview;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;

public class HistoricoCargoModelView {
	public HistoricoCargoModelView(SrhPessoaPublicaCargoModel srhPessoaPublicaCargoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
