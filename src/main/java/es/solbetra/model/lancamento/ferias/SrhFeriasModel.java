package es.solbetra.model.lancamento.ferias;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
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
import org.hibernate.annotations.GenericGenerator;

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

	@Enumerated(EnumType.ORDINAL)
	private TpOpcaoPagamentoFeriasType opcaoPagamento;

	private boolean haPeriodosInformados;

	@OneToMany(mappedBy = "ferias")
	private List<SrhPeriodoFeriasModel> periodos;

	private BigDecimal diasDireitoGozo;

	private int totalDiasDeGozo;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	private boolean opcaoPagamentoIntegral;

	private boolean contemCalculo;

	private boolean opcaoPagamentoPorPeriodoGozo;

	private Integer diasAbono;

	private boolean comAbonoPecuniario;

	@Enumerated(EnumType.ORDINAL)
	private TpAcaoParaAfastamentoFeriasType tipoAcaoAfastamento;

	private Date dtInicioPerAquisitivo;

	private Date dtLancamento;

	private BigDecimal diasDireitoPeriodo;

	private Boolean possuiCalculo;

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

	public BigDecimal getDiasEmGozo(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isHaPeriodosInformados() {
		return haPeriodosInformados;
	}

	public List<SrhPeriodoFeriasModel> getPeriodos() {
		return periodos;
	}

	public BigDecimal getDiasDireitoGozo() {
		return diasDireitoGozo;
	}

	public int getTotalDiasDeGozo() {
		return totalDiasDeGozo;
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
		return opcaoPagamentoIntegral;
	}

	public boolean isContemCalculo() {
		return contemCalculo;
	}

	public boolean isOpcaoPagamentoPorPeriodoGozo() {
		return opcaoPagamentoPorPeriodoGozo;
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
		return comAbonoPecuniario;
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
}
