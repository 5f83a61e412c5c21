package es.solbetra.model.esocial.periodicos;

import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;

public class SrhEsocialReaberturaFechamentoModel {
	private EsocialEventosPeriodicosType evento;
	private Object status;
	private SrhEsocialPeriodoApuracaoModel periodoApuracao;
	private String dadosEnvio;
	private Object idEsocialReaberturaFechamento;
	private String retorno;

	public EsocialEventosPeriodicosType getEvento() {
		return evento;
	}

	public Object getStatus() {
		return status;
	}

	public SrhEsocialPeriodoApuracaoModel getPeriodoApuracao() {
		return periodoApuracao;
	}

	public String getDadosEnvio() {
		return dadosEnvio;
	}

	public Object getIdEsocialReaberturaFechamento() {
		return idEsocialReaberturaFechamento;
	}

	public String getRetorno() {
		return retorno;
	}
}
