/*
 * Maps one SRH_CONFIGURACAOAVANCOSALARIAL row: enum choices stored by ordinal, nullable Integer
 * counts and codes, a Boolean flag, a descricao, two lazy SrhCompetenciaModel bounds and the
 * owning EntidadeModel. Three child entity types point back to it through their own
 * configuracaoAvancoSalarial field and appear here as read-only lists: plain afastamento types,
 * afastamento types with an action and day count, and other types with an action and day count.
 * These lists have no setter and are not the owning side, so a child is attached by setting that
 * field on it and saving it.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpAvancoNivelSalarialType;
import es.solbetra.types.TpDataBaseType;
import es.solbetra.types.TpLeiCongelamentoPeriodoBeneficiosType;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOAVANCOSALARIAL database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOAVANCOSALARIAL")
public class SrhConfiguracaoAvancoSalarialModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment strategy fills this, counting up in memory from the table's highest
	 * id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoAvancoSalarialModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoAvancoSalarialModel", strategy = "increment")
	private Integer idConfiguracaoAvancoSalarial;

	/**
	 * ORDINAL stores the constant's position, not its name. Inserting or reordering constants in
	 * TpDataBaseType remaps every saved row, so new constants go at the end. The same holds for
	 * each enum field below.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpDataBaseType tipoDataAvancoSalarial;

	/**
	 * A boxed Boolean has three states, and null here is neither true nor false. Unboxing it in an
	 * if throws NullPointerException, so test it with Boolean.TRUE.equals.
	 */
	private Boolean concedeAvancoNaDataDeEfetivacao;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarSomenteTipoAvancoSalarialSelecionado;

	/**
	 * This field and intervaloDeAnos come back null when the column is empty. Arithmetic on them
	 * unboxes the value and throws in that case.
	 */
	private Integer quantidadeNiveisAvancar;

	private Integer intervaloDeAnos;

	/**
	 * TpSimNaoType is stored by ordinal both here and in
	 * validarSomenteTipoAvancoSalarialSelecionado, so the two columns hold the same position code
	 * for the same constant.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType funcaoConfianca;

	private Integer qtdeDiasProrrogafuncaoConf;

	/**
	 * This and prorrogaConfiguracaoAfastamento are plain Integer columns; the class gives their
	 * values no meaning or range.
	 */
	private Integer perdeConfiguracaoAfastamento;

	/**
	 * On an object built with new, these lists stay null because they have no initializer or
	 * setter. A loaded entity gets a lazily filled collection from Hibernate, which may be empty.
	 */
	@OneToMany(mappedBy = "configuracaoAvancoSalarial")
	private List<SrhConfiguracaoAvancoSalarialTipoAfastamentoModel> listaTipoAfastamentoModel;

	@OneToMany(mappedBy = "configuracaoAvancoSalarial")
	private List<SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel> listaTiposAfastamentoQuantidadeDias;

	@OneToMany(mappedBy = "configuracaoAvancoSalarial")
	private List<SrhConfiguracaoAvancoSalarialTipoOutrosModel> listaTipoOutros;

	private Integer prorrogaConfiguracaoAfastamento;

	private String descricao;

	@Enumerated(EnumType.ORDINAL)
	private TpAvancoNivelSalarialType tipoAvancoSalarial;

	/**
	 * The start and end bounds are set independently. Nothing here requires both or checks that
	 * the start comes before the end.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIACONGELAINI")
	private SrhCompetenciaModel competenciaCongelaIni;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIACONGELAFIM")
	private SrhCompetenciaModel competenciaCongelaFim;

	@Enumerated(EnumType.ORDINAL)
	private TpLeiCongelamentoPeriodoBeneficiosType tipoLeiCongelamentoPeriodo;

	/**
	 * Links the row to its EntidadeModel through CODENTIDADE, loaded lazily.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public TpDataBaseType getTipoDataAvancoSalarial() {
		return tipoDataAvancoSalarial;
	}

	public Boolean getConcedeAvancoNaDataDeEfetivacao() {
		return concedeAvancoNaDataDeEfetivacao;
	}

	public Integer getIdConfiguracaoAvancoSalarial() {
		return idConfiguracaoAvancoSalarial;
	}

	public TpSimNaoType getValidarSomenteTipoAvancoSalarialSelecionado() {
		return validarSomenteTipoAvancoSalarialSelecionado;
	}

	public Integer getQuantidadeNiveisAvancar() {
		return quantidadeNiveisAvancar;
	}

	public Integer getIntervaloDeAnos() {
		return intervaloDeAnos;
	}

	public TpSimNaoType getFuncaoConfianca() {
		return funcaoConfianca;
	}

	public Integer getQtdeDiasProrrogafuncaoConf() {
		return qtdeDiasProrrogafuncaoConf;
	}

	public Integer getPerdeConfiguracaoAfastamento() {
		return perdeConfiguracaoAfastamento;
	}

	public List<SrhConfiguracaoAvancoSalarialTipoAfastamentoModel> getListaTipoAfastamentoModel() {
		return listaTipoAfastamentoModel;
	}

	public List<SrhConfiguracaoAvancoSalarialTipoAfastamentoQuantidadeDiasModel> getListaTiposAfastamentoQuantidadeDias() {
		return listaTiposAfastamentoQuantidadeDias;
	}

	public List<SrhConfiguracaoAvancoSalarialTipoOutrosModel> getListaTipoOutros() {
		return listaTipoOutros;
	}

	public Integer getProrrogaConfiguracaoAfastamento() {
		return prorrogaConfiguracaoAfastamento;
	}

	public String getDescricao() {
		return descricao;
	}

	public TpAvancoNivelSalarialType getTipoAvancoSalarial() {
		return tipoAvancoSalarial;
	}

	public SrhCompetenciaModel getCompetenciaCongelaIni() {
		return competenciaCongelaIni;
	}

	public SrhCompetenciaModel getCompetenciaCongelaFim() {
		return competenciaCongelaFim;
	}

	public TpLeiCongelamentoPeriodoBeneficiosType getTipoLeiCongelamentoPeriodo() {
		return tipoLeiCongelamentoPeriodo;
	}

	public void setIdConfiguracaoAvancoSalarial(Integer idConfiguracaoAvancoSalarial) {
		this.idConfiguracaoAvancoSalarial = idConfiguracaoAvancoSalarial;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setConcedeAvancoNaDataDeEfetivacao(Boolean concedeAvancoNaDataDeEfetivacao) {
		this.concedeAvancoNaDataDeEfetivacao = concedeAvancoNaDataDeEfetivacao;
	}

	public void setFuncaoConfianca(TpSimNaoType funcaoConfianca) {
		this.funcaoConfianca = funcaoConfianca;
	}

	public void setQtdeDiasProrrogafuncaoConf(Integer qtdeDiasProrrogafuncaoConf) {
		this.qtdeDiasProrrogafuncaoConf = qtdeDiasProrrogafuncaoConf;
	}

	public void setPerdeConfiguracaoAfastamento(Integer perdeConfiguracaoAfastamento) {
		this.perdeConfiguracaoAfastamento = perdeConfiguracaoAfastamento;
	}

	public void setProrrogaConfiguracaoAfastamento(Integer prorrogaConfiguracaoAfastamento) {
		this.prorrogaConfiguracaoAfastamento = prorrogaConfiguracaoAfastamento;
	}

	public void setTipoAvancoSalarial(TpAvancoNivelSalarialType tipoAvancoSalarial) {
		this.tipoAvancoSalarial = tipoAvancoSalarial;
	}

	public void setTipoDataAvancoSalarial(TpDataBaseType tipoDataAvancoSalarial) {
		this.tipoDataAvancoSalarial = tipoDataAvancoSalarial;
	}

	public void setValidarSomenteTipoAvancoSalarialSelecionado(TpSimNaoType validarSomenteTipoAvancoSalarialSelecionado) {
		this.validarSomenteTipoAvancoSalarialSelecionado = validarSomenteTipoAvancoSalarialSelecionado;
	}

	public void setQuantidadeNiveisAvancar(Integer quantidadeNiveisAvancar) {
		this.quantidadeNiveisAvancar = quantidadeNiveisAvancar;
	}

	public void setIntervaloDeAnos(Integer intervaloDeAnos) {
		this.intervaloDeAnos = intervaloDeAnos;
	}

	public void setTipoLeiCongelamentoPeriodo(TpLeiCongelamentoPeriodoBeneficiosType tipoLeiCongelamentoPeriodo) {
		this.tipoLeiCongelamentoPeriodo = tipoLeiCongelamentoPeriodo;
	}

	public void setCompetenciaCongelaIni(SrhCompetenciaModel competenciaCongelaIni) {
		this.competenciaCongelaIni = competenciaCongelaIni;
	}

	public void setCompetenciaCongelaFim(SrhCompetenciaModel competenciaCongelaFim) {
		this.competenciaCongelaFim = competenciaCongelaFim;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
