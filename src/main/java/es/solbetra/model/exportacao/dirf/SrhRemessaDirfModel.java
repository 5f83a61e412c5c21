/*
 * Parameters of a DIRF remittance for an entidade. They cover the remittance type, the period
 * type, the calendar and reference years, the responsible person, a health-plan indicator, a start
 * and end month for the monthly period type, and the gerarRidacPeloRh flag. The four enum fields
 * are persisted by ordinal, so the constant order of their types is part of the stored data.
 */
package es.solbetra.model.exportacao.dirf;

import es.brucutu.business.MesType;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TpPeriodoRemessaDirfType;
import es.solbetra.types.TpRemessaDirfType;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;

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
 * The persistent class for the SRH_REMESSADIRF database table.
 */
@Entity
@Table(name = "SRH_REMESSADIRF")
public class SrhRemessaDirfModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: the id comes from Hibernate as the table's maximum plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhRemessaDirfModel")
	@GenericGenerator(name = "inc_SrhRemessaDirfModel", strategy = "increment")
	private Integer idRemessaDirf;

	/**
	 * Ordinal storage: the first TpRemessaDirfType constant is saved as 0.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpRemessaDirfType tpRemessaDirf;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Lazy link, through CODRESPONSAVEL, to the person recorded as responsible for the remittance.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODRESPONSAVEL")
	private SrhPessoaFisicaModel responsavel;

	/**
	 * Stored by ordinal, like tpRemessaDirf.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpPeriodoRemessaDirfType tpPeriodoRemessaDirf;

	/**
	 * Boxed, so an empty column loads as null, unlike anoReferencia.
	 */
	private Integer anoCalendario;

	/**
	 * A primitive, so a new instance starts as false.
	 */
	private boolean gerarRidacPeloRh;

	/**
	 * A primitive int: a new instance starts at 0, and a NULL column cannot be loaded into it, so
	 * Hibernate raises an error on such a row.
	 */
	private int anoReferencia;

	/**
	 * TpSimNaoType stored by ordinal.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType indicadorPlanoSaude;

	/**
	 * Both month bounds are stored as MesType ordinals. If MesType's first constant is January,
	 * January is saved as 0, not 1.
	 */
	@Enumerated(EnumType.ORDINAL)
	private MesType mesInicioTpMensal;

	@Enumerated(EnumType.ORDINAL)
	private MesType mesFimTpMensal;

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setAnoCalendario(Integer anoCalendario) {
		this.anoCalendario = anoCalendario;
	}

	public void setGerarRidacPeloRh(boolean gerarRidacPeloRh) {
		this.gerarRidacPeloRh = gerarRidacPeloRh;
	}

	public void setResponsavel(SrhPessoaFisicaModel responsavel) {
		this.responsavel = responsavel;
	}

	public void setAnoReferencia(int anoReferencia) {
		this.anoReferencia = anoReferencia;
	}

	public TpRemessaDirfType getTpRemessaDirf() {
		return tpRemessaDirf;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public SrhPessoaFisicaModel getResponsavel() {
		return responsavel;
	}

	public void setIndicadorPlanoSaude(TpSimNaoType indicadorPlanoSaude) {
		this.indicadorPlanoSaude = indicadorPlanoSaude;
	}

	public void setTpRemessaDirf(TpRemessaDirfType tpRemessaDirf) {
		this.tpRemessaDirf = tpRemessaDirf;
	}

	public void setTpPeriodoRemessaDirf(TpPeriodoRemessaDirfType tpPeriodoRemessaDirf) {
		this.tpPeriodoRemessaDirf = tpPeriodoRemessaDirf;
	}

	public void setMesInicioTpMensal(MesType mesInicioTpMensal) {
		this.mesInicioTpMensal = mesInicioTpMensal;
	}

	public void setMesFimTpMensal(MesType mesFimTpMensal) {
		this.mesFimTpMensal = mesFimTpMensal;
	}

	public TpPeriodoRemessaDirfType getTpPeriodoRemessaDirf() {
		return tpPeriodoRemessaDirf;
	}

	public Integer getIdRemessaDirf() {
		return idRemessaDirf;
	}

	public void setIdRemessaDirf(Integer idRemessaDirf) {
		this.idRemessaDirf = idRemessaDirf;
	}
}
