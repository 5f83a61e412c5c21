package es.solbetra.controlador.configuracao.atualizarreferenciaresolvida;

public class AtualizarReferenciaResolvidaTarefa {
	public AtualizarReferenciaResolvidaTarefa(AtualizarReferenciaResolvidaModelView atualizarReferenciaResolvidaModelView) {
		throw new UnsupportedOperationException("GAP");
	}
}
