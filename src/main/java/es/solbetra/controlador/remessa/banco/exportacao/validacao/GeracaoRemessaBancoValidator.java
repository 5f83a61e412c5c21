package es.solbetra.controlador.remessa.banco.exportacao.validacao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.controlador.remessa.banco.exportacao.GeracaoRemessaBancoModelView;

public class GeracaoRemessaBancoValidator {
	public GeracaoRemessaBancoValidator(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validar(GeracaoRemessaBancoModelView geracaoRemessaBancoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
