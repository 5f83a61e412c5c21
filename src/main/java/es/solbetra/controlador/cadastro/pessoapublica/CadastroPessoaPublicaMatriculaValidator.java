package es.solbetra.controlador.cadastro.pessoapublica;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;

public class CadastroPessoaPublicaMatriculaValidator {
	public CadastroPessoaPublicaMatriculaValidator(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validarMatricula(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}
}
