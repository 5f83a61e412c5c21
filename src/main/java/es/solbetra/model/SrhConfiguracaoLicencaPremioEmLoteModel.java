package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

public class SrhConfiguracaoLicencaPremioEmLoteModel {
	private String descricao;
	private Integer idConfiguracaoLicencaPremioEmLote;
	private SrhCompetenciaModel competenciaCongelaIni;
	private SrhCompetenciaModel competenciaCongelaFim;
	private EntidadeModel entidade;
	private Object tipoDataBase;
	private Object dataInicioVigencia;
	private Object intervaloDeAnos;
	private Integer prorrogaConfiguracaoAfastamentoGrupo;
	private Integer perdeConfiguracaoAfastamentoGrupo;
	private Object tipoAcaoProrrogaGrupoAfastamento;
	private Integer diasFixoProrrogaGrupoAfastamento;
	private Object tipoLeiCongelamentoPeriodo;
	private Object tipoConfigCargoAfastamento;
	private Object prioridadeAfastamentoIndividual;

	public void setCompetenciaCongelaIni(SrhCompetenciaModel competenciaCongelaIni) {
		this.competenciaCongelaIni = competenciaCongelaIni;
	}

	public void setCompetenciaCongelaFim(SrhCompetenciaModel competenciaCongelaFim) {
		this.competenciaCongelaFim = competenciaCongelaFim;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public String getDescricao() {
		return descricao;
	}

	public Integer getIdConfiguracaoLicencaPremioEmLote() {
		return idConfiguracaoLicencaPremioEmLote;
	}

	public void setIdConfiguracaoLicencaPremioEmLote(Integer idConfiguracaoLicencaPremioEmLote) {
		this.idConfiguracaoLicencaPremioEmLote = idConfiguracaoLicencaPremioEmLote;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setTipoDataBase(Object tipoDataBase) {
		this.tipoDataBase = tipoDataBase;
	}

	public void setDataInicioVigencia(Object dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public void setIntervaloDeAnos(Object intervaloDeAnos) {
		this.intervaloDeAnos = intervaloDeAnos;
	}

	public void setProrrogaConfiguracaoAfastamentoGrupo(Integer prorrogaConfiguracaoAfastamentoGrupo) {
		this.prorrogaConfiguracaoAfastamentoGrupo = prorrogaConfiguracaoAfastamentoGrupo;
	}

	public void setPerdeConfiguracaoAfastamentoGrupo(Integer perdeConfiguracaoAfastamentoGrupo) {
		this.perdeConfiguracaoAfastamentoGrupo = perdeConfiguracaoAfastamentoGrupo;
	}

	public void setTipoAcaoProrrogaGrupoAfastamento(Object tipoAcaoProrrogaGrupoAfastamento) {
		this.tipoAcaoProrrogaGrupoAfastamento = tipoAcaoProrrogaGrupoAfastamento;
	}

	public void setDiasFixoProrrogaGrupoAfastamento(Integer diasFixoProrrogaGrupoAfastamento) {
		this.diasFixoProrrogaGrupoAfastamento = diasFixoProrrogaGrupoAfastamento;
	}

	public void setTipoLeiCongelamentoPeriodo(Object tipoLeiCongelamentoPeriodo) {
		this.tipoLeiCongelamentoPeriodo = tipoLeiCongelamentoPeriodo;
	}

	public void setTipoConfigCargoAfastamento(Object tipoConfigCargoAfastamento) {
		this.tipoConfigCargoAfastamento = tipoConfigCargoAfastamento;
	}

	public void setPrioridadeAfastamentoIndividual(Object prioridadeAfastamentoIndividual) {
		this.prioridadeAfastamentoIndividual = prioridadeAfastamentoIndividual;
	}
}
