/*
 * Mutable carrier of one apuração period for the screen: id, mes, ano, apuracao type, status,
 * codEntidade and the list of event rows generated in it. Callers fill it through setters before
 * reading. Nothing is computed or validated, so mes and ano hold whatever values are set.
 */
package es.solbetra.controlador.esocial.periodicos;

import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodoApuracaoStatus;

import java.util.List;

public class EsocialPeriodoApuracaoVO {
	private Integer idEsocialPeriodoApuracao;
	private Integer mes;
	private Integer ano;
	private EsocialApuracaoType apuracao;
	private EsocialPeriodoApuracaoStatus status;
	private Integer codEntidade;
	/**
	 * The setter stores the caller's list reference, so later changes to that list show here. Each
	 * element carries its own idEsocialPeriodoApuracao, and nothing checks that it matches this
	 * one.
	 */
	private List<EsocialEventosPeriodicosVO> eventosPeriodicos;

	public void setIdEsocialPeriodoApuracao(Integer idEsocialPeriodoApuracao) {
		this.idEsocialPeriodoApuracao = idEsocialPeriodoApuracao;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setApuracao(EsocialApuracaoType apuracao) {
		this.apuracao = apuracao;
	}

	public void setStatus(EsocialPeriodoApuracaoStatus status) {
		this.status = status;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public void setEventosPeriodicos(List<EsocialEventosPeriodicosVO> eventosPeriodicos) {
		this.eventosPeriodicos = eventosPeriodicos;
	}

	public Integer getIdEsocialPeriodoApuracao() {
		return idEsocialPeriodoApuracao;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public EsocialApuracaoType getApuracao() {
		return apuracao;
	}

	public EsocialPeriodoApuracaoStatus getStatus() {
		return status;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public List<EsocialEventosPeriodicosVO> getEventosPeriodicos() {
		return eventosPeriodicos;
	}
}
