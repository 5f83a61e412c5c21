package es.solbetra.controlador.exportacao.pontoeletronico.manual;

public class ExportacaoPontoEletronicoTarefa {
	public ExportacaoPontoEletronicoTarefa(ExportacaoPontoEletronicoFormulario exportacaoPontoEletronicoFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
