package es.solbetra.controlador.exportacao.portal;

public class VincularOperadorPortalTarefa {
	public VincularOperadorPortalTarefa(VincularOperadorPortalFormulario vincularOperadorPortalFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
