/*
 * Maps SRH_CONFIGURACAOLICENCAPREMIOEMLOTE, the parent row that the Cargo, Outros, Afastamento and
 * AfastamentoGrupo child tables point to through their configuracaoLicencaPremioEmLote field. The
 * scalar settings live in this row's own columns. The four lists are the inverse side of those
 * links: changing a list writes nothing by itself, so a child is attached by setting its field and
 * saving the child. Three settings reuse TpTipoAcaoConfiguracaoLicencaPremioEmLoteType, the same
 * enum the Cargo and Outros rows use for their tipoAcao.
 */
package es.solbetra.model;

import java.util.List;
import javax.persistence.OneToMany;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TpDataBaseType;
import es.solbetra.types.TpLeiCongelamentoPeriodoBeneficiosType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpTipoAcaoConfiguracaoLicencaPremioEmLoteType;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOLICENCAPREMIOEMLOTE database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOLICENCAPREMIOEMLOTE")
public class SrhConfiguracaoLicencaPremioEmLoteModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Id from Hibernate's increment generator, which counts up from the largest id it has read
	 * from this table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoLicencaPremioEmLoteModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoLicencaPremioEmLoteModel", strategy = "increment")
	private Integer idConfiguracaoLicencaPremioEmLote;

	private String descricao;

	/**
	 * Start of the congela period, held as a lazily loaded reference to a SrhCompetenciaModel row,
	 * so reading its fields needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIACONGELAINI")
	private SrhCompetenciaModel competenciaCongelaIni;

	/**
	 * End of the same period, stored in its own column IDCOMPETENCIACONGELAFIM and loaded lazily
	 * like competenciaCongelaIni.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIACONGELAFIM")
	private SrhCompetenciaModel competenciaCongelaFim;

	/**
	 * Only a setter exists here; Hibernate still fills the field on load through field access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Ordinal mapping: the column holds the TpDataBaseType constant's position, so the enum's
	 * order must stay fixed once rows exist.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpDataBaseType tipoDataBase;

	private Date dataInicioVigencia;

	/**
	 * intervaloDeAnos and the two Integer fields below are boxed, so each is null when its column
	 * is empty; callers that unbox them must check first.
	 */
	private Integer intervaloDeAnos;

	/**
	 * prorrogaConfiguracaoAfastamentoGrupo and perdeConfiguracaoAfastamentoGrupo are plain Integer
	 * columns, not enum values or links.
	 */
	private Integer prorrogaConfiguracaoAfastamentoGrupo;

	private Integer perdeConfiguracaoAfastamentoGrupo;

	/**
	 * Shares its enum with the child rows' tipoAcao, so a change to that enum's constant order
	 * shifts the meaning of this column too.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcaoProrrogaGrupoAfastamento;

	/**
	 * A day count kept in its own nullable Integer column beside the action type above.
	 */
	private Integer diasFixoProrrogaGrupoAfastamento;

	/**
	 * Ordinal-mapped, like every enum field in this class.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpLeiCongelamentoPeriodoBeneficiosType tipoLeiCongelamentoPeriodo;

	/**
	 * A separate column typed by the same action enum, independent of
	 * tipoAcaoProrrogaGrupoAfastamento.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoConfigCargoAfastamento;

	/**
	 * TpSimNaoType stored by ordinal; it is null when the column is empty.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType prioridadeAfastamentoIndividual;

	/**
	 * Inverse side of the link owned by
	 * SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel.configuracaoLicencaPremioEmLote. A
	 * OneToMany is lazy by default, so it loads on first access in an open session.
	 */
	@OneToMany(mappedBy = "configuracaoLicencaPremioEmLote")
	private List<SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel> listaAfastamentos;

	@OneToMany(mappedBy = "configuracaoLicencaPremioEmLote")
	private List<SrhConfiguracaoLicencaPremioEmLoteCargoModel> listaCargos;

	/**
	 * The same inverse mapping for the Outros rows; attach a child by calling its
	 * setConfiguracaoLicencaPremioEmLote.
	 */
	@OneToMany(mappedBy = "configuracaoLicencaPremioEmLote")
	private List<SrhConfiguracaoLicencaPremioEmLoteOutrosModel> listaOutros;

	/**
	 * The same inverse mapping for SrhConfiguracaoLicencaPremioAfastamentoGrupoModel; the class
	 * gives the four lists getters and no setters.
	 */
	@OneToMany(mappedBy = "configuracaoLicencaPremioEmLote")
	private List<SrhConfiguracaoLicencaPremioAfastamentoGrupoModel> listaAfastamentoGrupo;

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

	public void setTipoDataBase(TpDataBaseType tipoDataBase) {
		this.tipoDataBase = tipoDataBase;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public void setIntervaloDeAnos(Integer intervaloDeAnos) {
		this.intervaloDeAnos = intervaloDeAnos;
	}

	public void setProrrogaConfiguracaoAfastamentoGrupo(Integer prorrogaConfiguracaoAfastamentoGrupo) {
		this.prorrogaConfiguracaoAfastamentoGrupo = prorrogaConfiguracaoAfastamentoGrupo;
	}

	public void setPerdeConfiguracaoAfastamentoGrupo(Integer perdeConfiguracaoAfastamentoGrupo) {
		this.perdeConfiguracaoAfastamentoGrupo = perdeConfiguracaoAfastamentoGrupo;
	}

	public void setTipoAcaoProrrogaGrupoAfastamento(TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoAcaoProrrogaGrupoAfastamento) {
		this.tipoAcaoProrrogaGrupoAfastamento = tipoAcaoProrrogaGrupoAfastamento;
	}

	public void setDiasFixoProrrogaGrupoAfastamento(Integer diasFixoProrrogaGrupoAfastamento) {
		this.diasFixoProrrogaGrupoAfastamento = diasFixoProrrogaGrupoAfastamento;
	}

	public void setTipoLeiCongelamentoPeriodo(TpLeiCongelamentoPeriodoBeneficiosType tipoLeiCongelamentoPeriodo) {
		this.tipoLeiCongelamentoPeriodo = tipoLeiCongelamentoPeriodo;
	}

	public void setTipoConfigCargoAfastamento(TpTipoAcaoConfiguracaoLicencaPremioEmLoteType tipoConfigCargoAfastamento) {
		this.tipoConfigCargoAfastamento = tipoConfigCargoAfastamento;
	}

	public void setPrioridadeAfastamentoIndividual(TpSimNaoType prioridadeAfastamentoIndividual) {
		this.prioridadeAfastamentoIndividual = prioridadeAfastamentoIndividual;
	}

	/**
	 * Returns the field itself, not a copy, so changes made through it alter this object's list.
	 * On a new object that was never loaded, the field has no initializer and is null.
	 */
	public List<SrhConfiguracaoLicencaPremioEmLoteAfastamentoModel> getListaAfastamentos() {
		return listaAfastamentos;
	}

	public List<SrhConfiguracaoLicencaPremioEmLoteCargoModel> getListaCargos() {
		return listaCargos;
	}

	public List<SrhConfiguracaoLicencaPremioEmLoteOutrosModel> getListaOutros() {
		return listaOutros;
	}

	public List<SrhConfiguracaoLicencaPremioAfastamentoGrupoModel> getListaAfastamentoGrupo() {
		return listaAfastamentoGrupo;
	}

	public SrhCompetenciaModel getCompetenciaCongelaIni() {
		return competenciaCongelaIni;
	}

	public SrhCompetenciaModel getCompetenciaCongelaFim() {
		return competenciaCongelaFim;
	}

	public TpDataBaseType getTipoDataBase() {
		return tipoDataBase;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public Integer getIntervaloDeAnos() {
		return intervaloDeAnos;
	}

	public Integer getProrrogaConfiguracaoAfastamentoGrupo() {
		return prorrogaConfiguracaoAfastamentoGrupo;
	}

	public Integer getPerdeConfiguracaoAfastamentoGrupo() {
		return perdeConfiguracaoAfastamentoGrupo;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoAcaoProrrogaGrupoAfastamento() {
		return tipoAcaoProrrogaGrupoAfastamento;
	}

	public Integer getDiasFixoProrrogaGrupoAfastamento() {
		return diasFixoProrrogaGrupoAfastamento;
	}

	public TpLeiCongelamentoPeriodoBeneficiosType getTipoLeiCongelamentoPeriodo() {
		return tipoLeiCongelamentoPeriodo;
	}

	public TpTipoAcaoConfiguracaoLicencaPremioEmLoteType getTipoConfigCargoAfastamento() {
		return tipoConfigCargoAfastamento;
	}

	public TpSimNaoType getPrioridadeAfastamentoIndividual() {
		return prioridadeAfastamentoIndividual;
	}
}
