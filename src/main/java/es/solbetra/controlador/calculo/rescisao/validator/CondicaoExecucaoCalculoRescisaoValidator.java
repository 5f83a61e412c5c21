package es.solbetra.controlador.calculo.rescisao.validator;

import es.brucutu.front.mensagem.EsMensagens;
import es.common.dao.DaoBase;
import es.solbetra.controlador.calculo.rescisao.model.CalculoRescisaoModelView;

public class CondicaoExecucaoCalculoRescisaoValidator {
	public CondicaoExecucaoCalculoRescisaoValidator(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public EsMensagens validar(CalculoRescisaoModelView calculoRescisaoModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
