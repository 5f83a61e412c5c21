package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

public class SrhCargoSiprevModel {
	private Integer idCargoSiprev;
	private String nmCargoSiprev;
	private String nrCargo;
	private EntidadeModel entidadeOrigem;
	private EntidadeModel entidade;
	private Object tpCargo;
	private Object aposentadoriaEspecial;
	private Object dedicacaoExclusiva;
	private Object tecnicoCientifico;
	private Object tpContagemEspecial;
	private Object tpCargoAcumulacao;
	private Object nomeCarreira;
	private Object dtCriacaoCarreira;
	private Object codOrigemCarreira;
	private Object tipoAtoCriacao;
	private Object numeroAtoCriacao;
	private Object anoAtoCriacao;
	private Object dtPublicacaoAtoCriacao;
	private Object dtInicioVigenciaAtoCriacao;
	private Object resumoEmentaAtoCriacao;
	private Object ementaAtoCriacao;
	private Object tipoAtoRemuneracao;
	private Object numeroAtoRemuneracao;
	private Object anoAtoRemuneracao;
	private Object dtPublicacaAtoRemuneracao;
	private Object dtInicioVigenciaAtoRemuneracao;
	private Object resumoEmentaAtoRemuneracao;
	private Object ementaAtoRemuneracao;

	public Integer getIdCargoSiprev() {
		return idCargoSiprev;
	}

	public String getNmCargoSiprev() {
		return nmCargoSiprev;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public EntidadeModel getEntidadeOrigem() {
		return entidadeOrigem;
	}

	public void setIdCargoSiprev(Integer idCargoSiprev) {
		this.idCargoSiprev = idCargoSiprev;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setNmCargoSiprev(String nmCargoSiprev) {
		this.nmCargoSiprev = nmCargoSiprev;
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setTpCargo(Object tpCargo) {
		this.tpCargo = tpCargo;
	}

	public void setAposentadoriaEspecial(Object aposentadoriaEspecial) {
		this.aposentadoriaEspecial = aposentadoriaEspecial;
	}

	public void setDedicacaoExclusiva(Object dedicacaoExclusiva) {
		this.dedicacaoExclusiva = dedicacaoExclusiva;
	}

	public void setTecnicoCientifico(Object tecnicoCientifico) {
		this.tecnicoCientifico = tecnicoCientifico;
	}

	public void setTpContagemEspecial(Object tpContagemEspecial) {
		this.tpContagemEspecial = tpContagemEspecial;
	}

	public void setTpCargoAcumulacao(Object tpCargoAcumulacao) {
		this.tpCargoAcumulacao = tpCargoAcumulacao;
	}

	public void setNomeCarreira(Object nomeCarreira) {
		this.nomeCarreira = nomeCarreira;
	}

	public void setDtCriacaoCarreira(Object dtCriacaoCarreira) {
		this.dtCriacaoCarreira = dtCriacaoCarreira;
	}

	public void setCodOrigemCarreira(Object codOrigemCarreira) {
		this.codOrigemCarreira = codOrigemCarreira;
	}

	public void setTipoAtoCriacao(Object tipoAtoCriacao) {
		this.tipoAtoCriacao = tipoAtoCriacao;
	}

	public void setNumeroAtoCriacao(Object numeroAtoCriacao) {
		this.numeroAtoCriacao = numeroAtoCriacao;
	}

	public void setAnoAtoCriacao(Object anoAtoCriacao) {
		this.anoAtoCriacao = anoAtoCriacao;
	}

	public void setDtPublicacaoAtoCriacao(Object dtPublicacaoAtoCriacao) {
		this.dtPublicacaoAtoCriacao = dtPublicacaoAtoCriacao;
	}

	public void setDtInicioVigenciaAtoCriacao(Object dtInicioVigenciaAtoCriacao) {
		this.dtInicioVigenciaAtoCriacao = dtInicioVigenciaAtoCriacao;
	}

	public void setResumoEmentaAtoCriacao(Object resumoEmentaAtoCriacao) {
		this.resumoEmentaAtoCriacao = resumoEmentaAtoCriacao;
	}

	public void setEmentaAtoCriacao(Object ementaAtoCriacao) {
		this.ementaAtoCriacao = ementaAtoCriacao;
	}

	public void setTipoAtoRemuneracao(Object tipoAtoRemuneracao) {
		this.tipoAtoRemuneracao = tipoAtoRemuneracao;
	}

	public void setNumeroAtoRemuneracao(Object numeroAtoRemuneracao) {
		this.numeroAtoRemuneracao = numeroAtoRemuneracao;
	}

	public void setAnoAtoRemuneracao(Object anoAtoRemuneracao) {
		this.anoAtoRemuneracao = anoAtoRemuneracao;
	}

	public void setDtPublicacaAtoRemuneracao(Object dtPublicacaAtoRemuneracao) {
		this.dtPublicacaAtoRemuneracao = dtPublicacaAtoRemuneracao;
	}

	public void setDtInicioVigenciaAtoRemuneracao(Object dtInicioVigenciaAtoRemuneracao) {
		this.dtInicioVigenciaAtoRemuneracao = dtInicioVigenciaAtoRemuneracao;
	}

	public void setResumoEmentaAtoRemuneracao(Object resumoEmentaAtoRemuneracao) {
		this.resumoEmentaAtoRemuneracao = resumoEmentaAtoRemuneracao;
	}

	public void setEmentaAtoRemuneracao(Object ementaAtoRemuneracao) {
		this.ementaAtoRemuneracao = ementaAtoRemuneracao;
	}
}
