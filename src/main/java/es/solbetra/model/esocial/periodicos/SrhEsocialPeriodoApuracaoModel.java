package es.solbetra.model.esocial.periodicos;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.model.esocial.types.terceirafase.EsocialPeriodoApuracaoStatus;
import java.sql.Timestamp;

public class SrhEsocialPeriodoApuracaoModel {
	private EsocialApuracaoType tipoApuracao;
	private Integer mes;
	private Integer ano;
	private EntidadeModel entidade;
	private Integer idEsocialPeriodoApuracao;
	private EsocialPeriodoApuracaoStatus status;
	private Timestamp dataCancelamento;

	public EsocialApuracaoType getTipoApuracao() {
		return tipoApuracao;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setTipoApuracao(EsocialApuracaoType tipoApuracao) {
		this.tipoApuracao = tipoApuracao;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setStatus(EsocialPeriodoApuracaoStatus status) {
		this.status = status;
	}

	public Integer getIdEsocialPeriodoApuracao() {
		return idEsocialPeriodoApuracao;
	}

	public EsocialPeriodoApuracaoStatus getStatus() {
		return status;
	}

	public void setDataCancelamento(Timestamp dataCancelamento) {
		this.dataCancelamento = dataCancelamento;
	}
}
