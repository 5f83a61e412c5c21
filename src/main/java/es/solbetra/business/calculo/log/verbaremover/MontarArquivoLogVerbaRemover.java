package es.solbetra.business.calculo.log.verbaremover;

import es.brucutu.model.Arquivo;
import es.solbetra.business.calculo.function.bean.Contexto;

public class MontarArquivoLogVerbaRemover {
	public Arquivo gerar(Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}
}
