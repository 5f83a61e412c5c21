package es.solbetra.business.calculo.log;

import java.util.List;

public class LogDetalhadoDaExecucaoDoCalculoBO {
	public LogDetalhadoDaExecucaoDoCalculoBO(Object valor, List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public String getLogDetalhadoDaExecucaoDoCalculo(InformacaoHeaderLog informacaoHeaderLog) {
		throw new UnsupportedOperationException("GAP");
	}
}
