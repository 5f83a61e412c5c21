package es.solbetra.business.remessa.contabil.geracaoremessa;

import es.common.dao.DaoBase;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;

public class DownloadRemessaContabilBO {
	public DownloadRemessaContabilBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public byte[] gerarArquivoDownload(FormularioEdicaoRemessaContabil formularioEdicaoRemessaContabil) {
		throw new UnsupportedOperationException("GAP");
	}
}
