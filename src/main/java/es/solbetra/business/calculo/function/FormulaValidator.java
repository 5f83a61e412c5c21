package es.solbetra.business.calculo.function;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.SrhVerbaModel;

public class FormulaValidator {
	public EsMensagens validar(SrhVerbaModel srhVerbaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
