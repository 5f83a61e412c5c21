package es.solbetra.business.recibo.aviso;

import es.common.dao.DaoBase;
import es.solbetra.business.recibo.FeriasDocumentoBO;

/**
 * The vacation notice (aviso de ferias): one page per enjoyment period, printed with the document
 * model chosen on the screen.
 */
public class AvisoFeriasBO {

	private DaoBase dao;

	public AvisoFeriasBO(DaoBase dao) {
		this.dao = dao;
	}

	public byte[] obterAvisoDeFerias(AvisoFeriasParametrosDaTela parametros) {
		FeriasDocumentoBO documentoBO = new FeriasDocumentoBO(dao);
		// A new FeriasDocumentoBO is built on this BO's dao for each call. The screen choices go
		// to the search as they are, nulls included, and the model name goes to printing.
		return documentoBO.imprimir(documentoBO.buscarDocumentos(parametros.getIdFerias(), parametros.getMatricula(), parametros.getMes(), parametros.getAno(), false),
				parametros.getNomeModeloDocumento(), "AVISO DE FÉRIAS");
	}
}
