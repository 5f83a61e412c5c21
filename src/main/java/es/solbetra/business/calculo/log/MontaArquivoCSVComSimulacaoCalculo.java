package es.solbetra.business.calculo.log;

import es.brucutu.model.Arquivo;
import es.solbetra.business.calculo.function.bean.Contexto;
import java.util.List;

public class MontaArquivoCSVComSimulacaoCalculo {
	public MontaArquivoCSVComSimulacaoCalculo(List list, Contexto contexto) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo montar(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public Arquivo montar(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
