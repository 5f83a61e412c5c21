package es.solbetra.business.recibo.aviso;

import es.common.dao.DaoBase;

public class AvisoFeriasBO {
	public byte[] obterAvisoDeFerias(AvisoFeriasParametrosDaTela avisoFeriasParametrosDaTela) {
		throw new UnsupportedOperationException("GAP");
	}

	public AvisoFeriasBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}
}
