/*
 * Maps a cargo of an entidade to SRH_CARGO: number, name, type, vacancies, workload, occupational
 * group, training, occupation, initial and final salary levels, permission flags and an optional
 * extinction date. Most related rows are lazy many-to-one links by foreign key column; the SIPREV
 * cargo is instead found by an SQL formula that matches the cargo number and entidade.
 * getCargoCorrespondeteSiprev then checks that match against a given entidade code, and isExtinto
 * derives the cargo's state from the extinction date.
 */
package es.solbetra.model;

import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.FormacaoModel;
import es.solbetra.types.TpCargoType;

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
import org.hibernate.annotations.JoinFormula;

/**
 * The persistent class for the SRH_CARGO database table.
 */
@Entity
@Table(name = "SRH_CARGO")
public class SrhCargoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCargoModel")
	@GenericGenerator(name = "inc_SrhCargoModel", strategy = "increment")
	private Integer idSrhCargo;

	/**
	 * Boolean wrappers: a null column stays null, so callers that unbox these flags must handle
	 * the unset case.
	 */
	private Boolean permiteAdicionalNoturno;

	private Boolean periodoFixoVinteDias;

	private Boolean permiteHoraExtra;

	/**
	 * Set through setDataExtincaoCargo; clearing it back to null makes isExtinto false again.
	 */
	private Date dataExtincaoCargo;

	/**
	 * Two separate lazy links to SrhNivelSalarialModel, through IDNIVELSALARIALINICIAL and
	 * IDNIVELSALARIALFINAL, read only through their getters.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNIVELSALARIALINICIAL")
	private SrhNivelSalarialModel nivelSalarialInicial;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDNIVELSALARIALFINAL")
	private SrhNivelSalarialModel nivelSalarialFinal;

	/**
	 * Also read by the SIPREV formula after trimming, so "12" and "12 " find the same SIPREV
	 * cargo; a change here reaches cargoSiprev only when the cargo is loaded again.
	 */
	private String nrCargo;

	// Stored by name: the cargo listings compare it with the name as a literal.
	@Enumerated(EnumType.STRING)
	private TpCargoType tpCargo;

	private String nmCargo;

	private Integer nrVagas;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGAHORARIA")
	private SrhCargaHorariaModel cargaHoraria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDGRUPOOCUPACIONAL")
	private SrhGrupoOcupacionalModel grupoOcupacional;

	private Boolean permiteInclusaoRais;

	private Integer nrVagasSuplente;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODFORMACAO")
	private FormacaoModel formacao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDOCUPACAO")
	private CboOcupacaoModel ocupacao;

	private String codigoSiap;

	/**
	 * CODENTIDADE is read by the SIPREV formula too, so it decides which entidade's SIPREV cargos
	 * can match.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/** The SIPREV cargos registered under this cargo's number, from the entidade itself or converted from an entidade of origin. */
	/**
	 * The SIPREV cargo registered under this cargo's number for the cargo's entidade: by the entidade
	 * itself, or converted from it as entidade of origin.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinFormula("(SELECT MIN(cs.IDCARGOSIPREV) FROM SRH_CARGOSIPREV cs WHERE TRIM(cs.NRCARGO) = TRIM(NRCARGO) AND COALESCE(cs.CODENTIDADEORIGEM, cs.CODENTIDADE) = CODENTIDADE)")
	private SrhCargoSiprevModel cargoSiprev;

	public Boolean getPermiteAdicionalNoturno() {
		return permiteAdicionalNoturno;
	}

	/**
	 * Returns the Boolean wrapper despite the is prefix, so the result can be null.
	 */
	public Boolean isPeriodoFixoVinteDias() {
		return periodoFixoVinteDias;
	}

	public Boolean getPermiteHoraExtra() {
		return permiteHoraExtra;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public void setDataExtincaoCargo(Date dataExtincaoCargo) {
		this.dataExtincaoCargo = dataExtincaoCargo;
	}

	public Date getDataExtincaoCargo() {
		return dataExtincaoCargo;
	}

	public SrhNivelSalarialModel getNivelSalarialInicial() {
		return nivelSalarialInicial;
	}

	public SrhNivelSalarialModel getNivelSalarialFinal() {
		return nivelSalarialFinal;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public TpCargoType getTpCargo() {
		return tpCargo;
	}

	public String getNmCargo() {
		return nmCargo;
	}

	public Integer getNrVagas() {
		return nrVagas;
	}

	public SrhCargaHorariaModel getCargaHoraria() {
		return cargaHoraria;
	}

	public SrhGrupoOcupacionalModel getGrupoOcupacional() {
		return grupoOcupacional;
	}

	public Boolean getPermiteInclusaoRais() {
		return permiteInclusaoRais;
	}

	public Integer getNrVagasSuplente() {
		return nrVagasSuplente;
	}

	public FormacaoModel getFormacao() {
		return formacao;
	}

	public void setIdSrhCargo(Integer idSrhCargo) {
		this.idSrhCargo = idSrhCargo;
	}

	public CboOcupacaoModel getOcupacao() {
		return ocupacao;
	}

	public String getCodigoSiap() {
		return codigoSiap;
	}

	/** The SIPREV cargo that stands for this cargo in the entidade, or null when none was registered. */
	public SrhCargoSiprevModel getCargoCorrespondeteSiprev(Integer codEntidade) {
		// cargoSiprev comes from the join formula: the lowest IDCARGOSIPREV among SRH_CARGOSIPREV
		// rows whose trimmed NRCARGO equals this cargo's trimmed NRCARGO and whose
		// CODENTIDADEORIGEM, or CODENTIDADE when that is null, equals this cargo's CODENTIDADE;
		// with no such row it is null.
		if (cargoSiprev == null) {
			return null;
		}
		// The origin entidade wins over the row's own entidade, as in the formula's COALESCE.
		// Example: a SIPREV cargo with origin 5 and entidade 7 is returned for codEntidade 5 and
		// gives null for 7.
		EntidadeModel entidadeDoCargo = cargoSiprev.getEntidadeOrigem() != null ? cargoSiprev.getEntidadeOrigem() : cargoSiprev.getEntidade();
		// A null codEntidade never matches, because equals with a null argument is false.
		return entidadeDoCargo != null && entidadeDoCargo.getCodEntidade().equals(codEntidade) ? cargoSiprev : null;
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	/**
	 * Extinct as soon as any date is set, whether that date is past or future.
	 */
	public boolean isExtinto() {
		return dataExtincaoCargo != null;
	}
}
