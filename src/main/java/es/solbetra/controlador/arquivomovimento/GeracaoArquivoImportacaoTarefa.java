package es.solbetra.controlador.arquivomovimento;

import es.solbetra.controlador.movimento.consiginacao.FormularioConsignacaoBanco;

public class GeracaoArquivoImportacaoTarefa {
	public GeracaoArquivoImportacaoTarefa(FormularioConsignacaoBanco formularioConsignacaoBanco) {
		throw new UnsupportedOperationException("GAP");
	}
}
