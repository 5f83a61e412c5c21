package es.solbetra.business.recibo.abono;

import es.common.dao.DaoBase;

public class AbonoFeriasBO {
	public byte[] obterAbonoDeFerias(AbonoFeriasParametrosDaTela abonoFeriasParametrosDaTela) {
		throw new UnsupportedOperationException("GAP");
	}

	public AbonoFeriasBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
