/*
 * Stores one férias entry of a pessoa pública: the start and end of the período aquisitivo, the
 * payment option, the abono days, the competência of calculation and the owning lote. Its periods
 * and calculation runs are collections owned by the ferias field of those entities. The counting
 * methods walk the periods to total the days of gozo, either over all periods or only over those
 * falling in a given competência.
 */
package es.solbetra.model.lancamento.ferias;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.ferias.TpAcaoParaAfastamentoFeriasType;
import es.solbetra.types.ferias.TpOpcaoPagamentoFeriasType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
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
import javax.persistence.Transient;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_FERIAS database table.
 */
@Entity
@Table(name = "SRH_FERIAS")
public class SrhFeriasModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhFeriasModel")
	@GenericGenerator(name = "inc_SrhFeriasModel", strategy = "increment")
	private Integer idFerias;

	private Boolean calcComMensal;

	private Boolean diasGozoRemBasica;

	private Date dtFinalPerAquisitivo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIACALCULO")
	private SrhCompetenciaModel competenciaCalculo;

	/**
	 * Saved by ordinal, so isOpcaoPagamentoIntegral and isOpcaoPagamentoPorPeriodoGozo rely on the
	 * order of the TpOpcaoPagamentoFeriasType constants staying fixed.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpOpcaoPagamentoFeriasType opcaoPagamento;

	/**
	 * Inverse side: the foreign key lives in SrhPeriodoFeriasModel.ferias, so replacing this list
	 * through setPeriodos does not change which periods the database links to these férias.
	 */
	@OneToMany(mappedBy = "ferias")
	private List<SrhPeriodoFeriasModel> periodos;

	private BigDecimal diasDireitoGozo;

	/** Loaded with the férias: the calculation casts it to the matrícula's own class. */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	private Integer diasAbono;

	@Enumerated(EnumType.ORDINAL)
	private TpAcaoParaAfastamentoFeriasType tipoAcaoAfastamento;

	private Date dtInicioPerAquisitivo;

	private Date dtLancamento;

	private BigDecimal diasDireitoPeriodo;

	/** Set by the monthly calculation: whether the férias already have their own calculation run. */
	@Transient
	private Boolean possuiCalculo;

	@OneToMany(mappedBy = "ferias")
	private List<SrhCalculoModel> calculos;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFERIASLOTE")
	private SrhFeriasLoteModel feriasLote;

	/**
	 * Returns the wrapper, which is null when the column is null; unboxing it without a check
	 * throws NullPointerException.
	 */
	public Boolean isCalcComMensal() {
		return calcComMensal;
	}

	public Boolean isDiasGozoRemBasica() {
		return diasGozoRemBasica;
	}

	public Date getDtFinalPerAquisitivo() {
		return dtFinalPerAquisitivo;
	}

	public SrhCompetenciaModel getCompetenciaCalculo() {
		return competenciaCalculo;
	}

	public TpOpcaoPagamentoFeriasType getOpcaoPagamento() {
		return opcaoPagamento;
	}

	/** The days of gozo of the periods that fall in the month. */
	public BigDecimal getDiasEmGozo(SrhCompetenciaModel srhCompetenciaModel) {
		// Counted as an int and wrapped at the end, so the result has scale 0. With null periodos,
		// the loop is skipped and the result is zero.
		int dias = 0;
		if (periodos != null) {
			for (SrhPeriodoFeriasModel periodo : periodos) {
				// Each period reports its own share of days inside the competência; periods giving
				// 5 and 10 days there add up to 15.
				dias += periodo.quantidadeDiasDoPeriodoNaCompetencia(srhCompetenciaModel);
			}
		}
		return new BigDecimal(dias);
	}

	public boolean isHaPeriodosInformados() {
		return periodos != null && !periodos.isEmpty();
	}

	public List<SrhPeriodoFeriasModel> getPeriodos() {
		return periodos;
	}

	public BigDecimal getDiasDireitoGozo() {
		return diasDireitoGozo;
	}

	/** The days of gozo of all the periods informed. */
	public int getTotalDiasDeGozo() {
		// A period whose getDiasPeriodo is null adds nothing, so periods of 10, null and 20 days
		// total 30. Unlike getDiasEmGozo, no competência filter applies here.
		int total = 0;
		if (periodos != null) {
			for (SrhPeriodoFeriasModel periodo : periodos) {
				total += periodo.getDiasPeriodo() == null ? 0 : periodo.getDiasPeriodo();
			}
		}
		return total;
	}

	public void setDiasDireitoGozo(BigDecimal diasDireitoGozo) {
		this.diasDireitoGozo = diasDireitoGozo;
	}

	public void setDiasDireitoPeriodo(BigDecimal diasDireitoPeriodo) {
		this.diasDireitoPeriodo = diasDireitoPeriodo;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public boolean isOpcaoPagamentoIntegral() {
		// The constant is the receiver of equals, so a null opcaoPagamento gives false instead of
		// throwing.
		return TpOpcaoPagamentoFeriasType.INTEGRAL.equals(opcaoPagamento);
	}

	/** True once a calculation has been made for these férias. */
	public boolean isContemCalculo() {
		// Reads the persisted calculos collection, loading it if it has not been fetched yet; it
		// does not look at the transient possuiCalculo flag.
		return calculos != null && !calculos.isEmpty();
	}

	public boolean isOpcaoPagamentoPorPeriodoGozo() {
		return TpOpcaoPagamentoFeriasType.PERIODO_GOZO.equals(opcaoPagamento);
	}

	public Integer getIdFerias() {
		return idFerias;
	}

	public void setPeriodos(List<SrhPeriodoFeriasModel> periodos) {
		this.periodos = periodos;
	}

	public void setPossuiCalculo(Boolean possuiCalculo) {
		this.possuiCalculo = possuiCalculo;
	}

	public Integer getDiasAbono() {
		return diasAbono;
	}

	public boolean isComAbonoPecuniario() {
		// Null or zero abono days mean no abono pecuniário: a diasAbono of 10 gives true, and 0
		// gives false.
		return diasAbono != null && diasAbono > 0;
	}

	public TpAcaoParaAfastamentoFeriasType getTipoAcaoAfastamento() {
		return tipoAcaoAfastamento;
	}

	public Date getDtInicioPerAquisitivo() {
		return dtInicioPerAquisitivo;
	}

	public Date getDtLancamento() {
		return dtLancamento;
	}

	public void setIdFerias(Integer idFerias) {
		this.idFerias = idFerias;
	}

	public Boolean getPossuiCalculo() {
		return possuiCalculo;
	}

	public SrhFeriasLoteModel getFeriasLote() {
		return feriasLote;
	}

	public void setFeriasLote(SrhFeriasLoteModel feriasLote) {
		this.feriasLote = feriasLote;
	}
}
