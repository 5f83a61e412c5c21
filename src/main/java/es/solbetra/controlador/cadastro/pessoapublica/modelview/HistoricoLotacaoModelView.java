package es.solbetra.controlador.cadastro.pessoapublica.modelview;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;

public class HistoricoLotacaoModelView {
	public HistoricoLotacaoModelView(SrhPessoaPublicaLocalExercicioModel srhPessoaPublicaLocalExercicioModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
