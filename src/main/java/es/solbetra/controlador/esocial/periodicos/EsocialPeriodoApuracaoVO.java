package es.solbetra.controlador.esocial.periodicos;

import java.util.List;

public class EsocialPeriodoApuracaoVO {
	private Object idEsocialPeriodoApuracao;
	private Object mes;
	private Object ano;
	private Object apuracao;
	private Object status;
	private Integer codEntidade;
	private List eventosPeriodicos;

	public void setIdEsocialPeriodoApuracao(Object idEsocialPeriodoApuracao) {
		this.idEsocialPeriodoApuracao = idEsocialPeriodoApuracao;
	}

	public void setMes(Object mes) {
		this.mes = mes;
	}

	public void setAno(Object ano) {
		this.ano = ano;
	}

	public void setApuracao(Object apuracao) {
		this.apuracao = apuracao;
	}

	public void setStatus(Object status) {
		this.status = status;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setEventosPeriodicos(List eventosPeriodicos) {
		this.eventosPeriodicos = eventosPeriodicos;
	}
}
