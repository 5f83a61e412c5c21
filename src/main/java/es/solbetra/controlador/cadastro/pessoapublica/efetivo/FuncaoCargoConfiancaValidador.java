package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;

public class FuncaoCargoConfiancaValidador {
	public FuncaoCargoConfiancaValidador(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validar(EfetivoCadastroModelView efetivoCadastroModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
