package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.types.TipoPessoaPublicaType;

public class EsocialCategoriaTrabalhadorValidator {
	public EsocialCategoriaTrabalhadorValidator(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarCategoriaTrabalhador(TipoPessoaPublicaType tipoPessoaPublicaType, Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
