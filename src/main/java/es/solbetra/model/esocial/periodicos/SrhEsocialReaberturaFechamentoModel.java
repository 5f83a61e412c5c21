package es.solbetra.model.esocial.periodicos;

import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;

public class SrhEsocialReaberturaFechamentoModel {
	private EsocialEventosPeriodicosType evento;
	private EsocialPeriodicoEnvioStatus status;
	private SrhEsocialPeriodoApuracaoModel periodoApuracao;
	private String dadosEnvio;
	private Object idEsocialReaberturaFechamento;
	private String retorno;

	public EsocialEventosPeriodicosType getEvento() {
		return evento;
	}

	public EsocialPeriodicoEnvioStatus getStatus() {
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
