package es.solbetra.business.calculo.vo;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorFuncaoGratificadaModel;

public class FuncaoGratificadaVO {
	private Object codigo;

	public Object getCodigo() {
		return codigo;
	}

	public FuncaoGratificadaVO(SrhServidorFuncaoGratificadaModel srhServidorFuncaoGratificadaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
