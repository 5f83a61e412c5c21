package es.solbetra.controlador.exportacao.provavida;

public class ExportacaoProvaVidaTarefa {
	public ExportacaoProvaVidaTarefa(ExportacaoProvaVidaFormulario exportacaoProvaVidaFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
