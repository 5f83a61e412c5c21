package es.solbetra.model.esocial.periodicos;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodicoEnvioStatus;
import java.sql.Timestamp;

public class SrhEsocialEventoPeriodicoModel {
	private EsocialEventosPeriodicosType evento;
	private int quantidade;
	private EntidadeModel entidade;
	private SrhEsocialPeriodoApuracaoModel periodoApuracao;
	private EsocialPeriodicoEnvioStatus status;
	private Timestamp dataGeracao;

	public EsocialEventosPeriodicosType getEvento() {
		return evento;
	}

	public int getQuantidade() {
		return quantidade;
	}

	public void setEvento(EsocialEventosPeriodicosType evento) {
		this.evento = evento;
	}

	public void setQuantidade(int quantidade) {
		this.quantidade = quantidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setPeriodoApuracao(SrhEsocialPeriodoApuracaoModel periodoApuracao) {
		this.periodoApuracao = periodoApuracao;
	}

	public SrhEsocialPeriodoApuracaoModel getPeriodoApuracao() {
		return periodoApuracao;
	}

	public void setStatus(EsocialPeriodicoEnvioStatus status) {
		this.status = status;
	}

	public void setDataGeracao(Timestamp dataGeracao) {
		this.dataGeracao = dataGeracao;
	}
}
