package es.solbetra.business.calculo.log;

import es.brucutu.model.Arquivo;
import java.util.List;

public class MontarArquivoLogDateTime {
	public Arquivo gerar(String texto, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
