package es.solbetra.business.exportacao.sefip;

import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;

public class GeradorDeArquivoExportacaoSefipBO {
	public Object gerar(SrhRemessaSefipModel srhRemessaSefipModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
