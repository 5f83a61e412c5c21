/*
 * Maps a cargo as registered for SIPREV to SRH_CARGOSIPREV: number, name, entidade and an optional
 * entidade of origin, coded attributes and flags, the career, and two legal acts, one creating the
 * cargo and one setting its pay. Each act carries a type code, number, year, publication date,
 * start of vigência, a short summary and the full ementa. SrhCargoModel finds its row by a formula
 * that compares trimmed nrCargo and compares entidadeOrigem, or entidade when origin is null, with
 * the cargo's entidade, taking the lowest id when several rows match. Every field has a plain
 * getter and setter with no logic of its own.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CARGOSIPREV database table.
 */
@Entity
@Table(name = "SRH_CARGOSIPREV")
public class SrhCargoSiprevModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Besides identity, the id settles ties: the SrhCargoModel formula takes the lowest id among
	 * matching rows, so a newer row with the same number and entidade does not replace an older
	 * one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhCargoSiprevModel")
	@GenericGenerator(name = "inc_SrhCargoSiprevModel", strategy = "increment")
	private Integer idCargoSiprev;

	private String nmCargoSiprev;

	/**
	 * Compared trimmed with SrhCargoModel.nrCargo, so spaces around the number do not block a
	 * match.
	 */
	private String nrCargo;

	/**
	 * When set, this entidade takes precedence over entidade both in the SrhCargoModel formula and
	 * in getCargoCorrespondeteSiprev; a row with origin 5 and entidade 7 belongs to cargos of
	 * entidade 5 only.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADEORIGEM")
	private EntidadeModel entidadeOrigem;

	/**
	 * Used for matching only while entidadeOrigem is null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Plain integer codes with no enum mapping in this class, unlike SrhCargoModel.tpCargo, which
	 * is stored by name; the same holds for the other tp and tipo fields below.
	 */
	private Integer tpCargo;

	/**
	 * Boolean wrappers keep an unset column as null, apart from false.
	 */
	private Boolean aposentadoriaEspecial;

	private Boolean dedicacaoExclusiva;

	private Boolean tecnicoCientifico;

	private Integer tpContagemEspecial;

	private Integer tpCargoAcumulacao;

	private String nomeCarreira;

	private Date dtCriacaoCarreira;

	private String codOrigemCarreira;

	/**
	 * Creation act: type code, number kept as text, year, publication date, start of vigência,
	 * short summary and full ementa.
	 */
	private Integer tipoAtoCriacao;

	private String numeroAtoCriacao;

	private Integer anoAtoCriacao;

	private Date dtPublicacaoAtoCriacao;

	private Date dtInicioVigenciaAtoCriacao;

	private String resumoEmentaAtoCriacao;

	private String ementaAtoCriacao;

	/**
	 * Pay act, with the same seven parts as the creation act.
	 */
	private Integer tipoAtoRemuneracao;

	private String numeroAtoRemuneracao;

	private Integer anoAtoRemuneracao;

	private Date dtPublicacaAtoRemuneracao;

	private Date dtInicioVigenciaAtoRemuneracao;

	private String resumoEmentaAtoRemuneracao;

	private String ementaAtoRemuneracao;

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

	/**
	 * Changing entidade or entidadeOrigem changes which SrhCargoModel rows resolve to this one,
	 * seen only once those cargos are loaded again, because the formula runs in the query that
	 * loads them.
	 */
	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setNmCargoSiprev(String nmCargoSiprev) {
		this.nmCargoSiprev = nmCargoSiprev;
	}

	/**
	 * A new number takes effect on matching in the same way, once cargos are reloaded, and only
	 * after trimming.
	 */
	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setTpCargo(Integer tpCargo) {
		this.tpCargo = tpCargo;
	}

	public void setAposentadoriaEspecial(Boolean aposentadoriaEspecial) {
		this.aposentadoriaEspecial = aposentadoriaEspecial;
	}

	public void setDedicacaoExclusiva(Boolean dedicacaoExclusiva) {
		this.dedicacaoExclusiva = dedicacaoExclusiva;
	}

	public void setTecnicoCientifico(Boolean tecnicoCientifico) {
		this.tecnicoCientifico = tecnicoCientifico;
	}

	public void setTpContagemEspecial(Integer tpContagemEspecial) {
		this.tpContagemEspecial = tpContagemEspecial;
	}

	public void setTpCargoAcumulacao(Integer tpCargoAcumulacao) {
		this.tpCargoAcumulacao = tpCargoAcumulacao;
	}

	public void setNomeCarreira(String nomeCarreira) {
		this.nomeCarreira = nomeCarreira;
	}

	public void setDtCriacaoCarreira(Date dtCriacaoCarreira) {
		this.dtCriacaoCarreira = dtCriacaoCarreira;
	}

	public void setCodOrigemCarreira(String codOrigemCarreira) {
		this.codOrigemCarreira = codOrigemCarreira;
	}

	public void setTipoAtoCriacao(Integer tipoAtoCriacao) {
		this.tipoAtoCriacao = tipoAtoCriacao;
	}

	public void setNumeroAtoCriacao(String numeroAtoCriacao) {
		this.numeroAtoCriacao = numeroAtoCriacao;
	}

	public void setAnoAtoCriacao(Integer anoAtoCriacao) {
		this.anoAtoCriacao = anoAtoCriacao;
	}

	public void setDtPublicacaoAtoCriacao(Date dtPublicacaoAtoCriacao) {
		this.dtPublicacaoAtoCriacao = dtPublicacaoAtoCriacao;
	}

	public void setDtInicioVigenciaAtoCriacao(Date dtInicioVigenciaAtoCriacao) {
		this.dtInicioVigenciaAtoCriacao = dtInicioVigenciaAtoCriacao;
	}

	public void setResumoEmentaAtoCriacao(String resumoEmentaAtoCriacao) {
		this.resumoEmentaAtoCriacao = resumoEmentaAtoCriacao;
	}

	public void setEmentaAtoCriacao(String ementaAtoCriacao) {
		this.ementaAtoCriacao = ementaAtoCriacao;
	}

	public void setTipoAtoRemuneracao(Integer tipoAtoRemuneracao) {
		this.tipoAtoRemuneracao = tipoAtoRemuneracao;
	}

	public void setNumeroAtoRemuneracao(String numeroAtoRemuneracao) {
		this.numeroAtoRemuneracao = numeroAtoRemuneracao;
	}

	public void setAnoAtoRemuneracao(Integer anoAtoRemuneracao) {
		this.anoAtoRemuneracao = anoAtoRemuneracao;
	}

	public void setDtPublicacaAtoRemuneracao(Date dtPublicacaAtoRemuneracao) {
		this.dtPublicacaAtoRemuneracao = dtPublicacaAtoRemuneracao;
	}

	public void setDtInicioVigenciaAtoRemuneracao(Date dtInicioVigenciaAtoRemuneracao) {
		this.dtInicioVigenciaAtoRemuneracao = dtInicioVigenciaAtoRemuneracao;
	}

	public void setResumoEmentaAtoRemuneracao(String resumoEmentaAtoRemuneracao) {
		this.resumoEmentaAtoRemuneracao = resumoEmentaAtoRemuneracao;
	}

	public void setEmentaAtoRemuneracao(String ementaAtoRemuneracao) {
		this.ementaAtoRemuneracao = ementaAtoRemuneracao;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public Integer getTpCargo() {
		return tpCargo;
	}

	public Boolean getAposentadoriaEspecial() {
		return aposentadoriaEspecial;
	}

	public Boolean getDedicacaoExclusiva() {
		return dedicacaoExclusiva;
	}

	public Boolean getTecnicoCientifico() {
		return tecnicoCientifico;
	}

	public Integer getTpContagemEspecial() {
		return tpContagemEspecial;
	}

	public Integer getTpCargoAcumulacao() {
		return tpCargoAcumulacao;
	}

	public String getNomeCarreira() {
		return nomeCarreira;
	}

	public Date getDtCriacaoCarreira() {
		return dtCriacaoCarreira;
	}

	public String getCodOrigemCarreira() {
		return codOrigemCarreira;
	}

	public Integer getTipoAtoCriacao() {
		return tipoAtoCriacao;
	}

	public String getNumeroAtoCriacao() {
		return numeroAtoCriacao;
	}

	public Integer getAnoAtoCriacao() {
		return anoAtoCriacao;
	}

	public Date getDtPublicacaoAtoCriacao() {
		return dtPublicacaoAtoCriacao;
	}

	public Date getDtInicioVigenciaAtoCriacao() {
		return dtInicioVigenciaAtoCriacao;
	}

	public String getResumoEmentaAtoCriacao() {
		return resumoEmentaAtoCriacao;
	}

	public String getEmentaAtoCriacao() {
		return ementaAtoCriacao;
	}

	public Integer getTipoAtoRemuneracao() {
		return tipoAtoRemuneracao;
	}

	public String getNumeroAtoRemuneracao() {
		return numeroAtoRemuneracao;
	}

	public Integer getAnoAtoRemuneracao() {
		return anoAtoRemuneracao;
	}

	public Date getDtPublicacaAtoRemuneracao() {
		return dtPublicacaAtoRemuneracao;
	}

	public Date getDtInicioVigenciaAtoRemuneracao() {
		return dtInicioVigenciaAtoRemuneracao;
	}

	public String getResumoEmentaAtoRemuneracao() {
		return resumoEmentaAtoRemuneracao;
	}

	public String getEmentaAtoRemuneracao() {
		return ementaAtoRemuneracao;
	}

	/**
	 * Setting an origin moves this row's match from entidade to the origin entidade; clearing it
	 * to null moves the match back.
	 */
	public void setEntidadeOrigem(EntidadeModel entidadeOrigem) {
		this.entidadeOrigem = entidadeOrigem;
	}
}
