package es.solbetra.model.lancamento.ferias;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.ferias.TpAcaoParaAfastamentoFeriasType;
import es.solbetra.types.ferias.TpOpcaoPagamentoFeriasType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SrhFeriasModel {
	private Boolean calcComMensal;
	private Boolean diasGozoRemBasica;
	private Date dtFinalPerAquisitivo;
	private SrhCompetenciaModel competenciaCalculo;
	private TpOpcaoPagamentoFeriasType opcaoPagamento;
	private boolean haPeriodosInformados;
	private List<SrhPeriodoFeriasModel> periodos;
	private BigDecimal diasDireitoGozo;
	private int totalDiasDeGozo;
	private SrhPessoaPublicaModel pessoaPublica;
	private boolean opcaoPagamentoIntegral;
	private boolean contemCalculo;
	private boolean opcaoPagamentoPorPeriodoGozo;
	private Integer idFerias;
	private Integer diasAbono;
	private boolean comAbonoPecuniario;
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
}
