package es.solbetra.business.calculo;

import es.brucutu.model.Arquivo;
import java.util.List;

public class ResultadoProcessamentoCalculo {
	public void setQtdeCalculosExecutados(int numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setCalculosExecutados(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setResultadoProcessamento(Arquivo arquivo) {
		throw new UnsupportedOperationException("GAP");
	}
}
