package es.solbetra.controlador.exportacao.portal;

public class GerarOperadorPortalTarefa {
	public GerarOperadorPortalTarefa(ExportacaoOperadorPortalFormulario exportacaoOperadorPortalFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
