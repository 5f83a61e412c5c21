package es.solbetra.business.recibo.abono;

import es.common.dao.DaoBase;
import es.solbetra.business.recibo.FeriasDocumentoBO;
import es.solbetra.business.recibo.FeriasDocumentoModelView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The vacation cash bonus request (abono pecuniario de ferias): one page per vacation with bonus
 * days, printed with the document model chosen on the screen.
 */
public class AbonoFeriasBO {

	private DaoBase dao;

	public AbonoFeriasBO(DaoBase dao) {
		this.dao = dao;
	}

	public byte[] obterAbonoDeFerias(AbonoFeriasParametrosDaTela parametros) {
		FeriasDocumentoBO documentoBO = new FeriasDocumentoBO(dao);
		// Passing true restricts the lines to vacations with bonus days.
		List<FeriasDocumentoModelView> periodos = documentoBO.buscarDocumentos(parametros.getIdFerias(), parametros.getMatricula(), parametros.getMes(), parametros.getAno(), true);
		// Lines are keyed by matricula and acquisition period, so a vacation split into several
		// periods prints once. The first period in the query's order is kept, and LinkedHashMap
		// preserves that order.
		Map<String, FeriasDocumentoModelView> porFerias = new LinkedHashMap<String, FeriasDocumentoModelView>();
		for (FeriasDocumentoModelView periodo : periodos) {
			porFerias.putIfAbsent(periodo.getMatricula() + "|" + periodo.getPeriodoAquisitivo(), periodo);
		}
		return documentoBO.imprimir(new ArrayList<FeriasDocumentoModelView>(porFerias.values()), parametros.getNomeModeloDocumento(), "ABONO PECUNIÁRIO DE FÉRIAS");
	}
}
