package es.solbetra.controlador.exportacao.atuarial.sisprev;

public class ExportacaoAtuarialSisprevTarefa {
	public ExportacaoAtuarialSisprevTarefa(ExportacaoAtuarialSisprevFormulario exportacaoAtuarialSisprevFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
