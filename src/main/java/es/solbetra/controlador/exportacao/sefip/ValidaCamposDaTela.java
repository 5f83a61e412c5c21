package es.solbetra.controlador.exportacao.sefip;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.controlador.exportacao.sefip.modelview.ExportacaoSefipEdicaoModelView;

public class ValidaCamposDaTela {
	public ValidaCamposDaTela(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validar(ExportacaoSefipEdicaoModelView exportacaoSefipEdicaoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
