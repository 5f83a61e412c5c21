package es.solbetra.controlador.remessa.banco.exportacao.sicoob;

import es.solbetra.business.remessabanco.GeracaoRemessaBancoLayoutModelView;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoModel;

/**
 * Dados do convênio com o Sicoob (layout 240), a partir da última remessa do layout.
 */
public class GeracaoRemessaBancoSicoob240ModelView extends GeracaoRemessaBancoLayoutModelView {
	/**
	 * All convênio data come from the given last remessa through the base class; this subclass
	 * adds nothing.
	 */
	public GeracaoRemessaBancoSicoob240ModelView(SrhRemessaBancoModel ultimaRemessa) {
		super(ultimaRemessa);
	}
}
