package es.solbetra.controlador.remessa.banco.exportacao.sicoob;

import es.solbetra.business.remessabanco.GeracaoRemessaBancoLayoutModelView;

public class GeracaoRemessaBancoSicoob240ModelView extends GeracaoRemessaBancoLayoutModelView {
	public GeracaoRemessaBancoSicoob240ModelView(Object ultimaRemessa) {
		super(ultimaRemessa);
	}
}
