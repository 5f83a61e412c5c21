package es.solbetra.controlador.esocial.integracao.config.periodicos.envio;

public class EsocialEnvioReaberturaFechamentoEventosPeriodicosTarefa {
	public EsocialEnvioReaberturaFechamentoEventosPeriodicosTarefa(Object valor1, Object valor2) {
		throw new UnsupportedOperationException("GAP");
	}
}
