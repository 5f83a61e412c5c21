package es.solbetra.business.calculo.log;

import es.brucutu.model.Arquivo;
import java.util.List;

public class MontadorDeResumosDeCalculo {
	public Arquivo gerarResumosDeCalculo(List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
