package es.solbetra.controlador.exportacao.atuarial.bancodobrasil;

public class ExportacaoAtuarialBancoBrasilTarefa {
	public ExportacaoAtuarialBancoBrasilTarefa(ExportacaoAtuarialBancoBrasilFormulario exportacaoAtuarialBancoBrasilFormulario, String texto) {
		throw new UnsupportedOperationException("GAP");
	}
}
