package es.solbetra.controlador.exportacao.rpc;

public class ExportacaoRpcTarefa {
	public ExportacaoRpcTarefa(ExportacaoRpcFormulario exportacaoRpcFormulario) {
		throw new UnsupportedOperationException("GAP");
	}
}
