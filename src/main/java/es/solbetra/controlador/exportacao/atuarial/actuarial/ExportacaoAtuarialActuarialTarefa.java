package es.solbetra.controlador.exportacao.atuarial.actuarial;

public class ExportacaoAtuarialActuarialTarefa {
	public ExportacaoAtuarialActuarialTarefa(ExportacaoAtuarialActuarialFormulario exportacaoAtuarialActuarialFormulario, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
