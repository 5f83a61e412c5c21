package es.solbetra.controlador.calculo.rescisao;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;

public class ValidarCalculoRescisaoComissinados {
	public ValidarCalculoRescisaoComissinados(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens processar(CalculoRescisaoModelView calculoRescisaoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
