package es.solbetra.controlador.remessa.banco.exportacao.sicoob;

public class GeracaoRemessaBancoSicoob240ModelView {
	public GeracaoRemessaBancoSicoob240ModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
