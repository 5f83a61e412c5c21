package es.solbetra.model.lancamento.ferias;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;
import java.util.List;

public class SrhFeriasModel {
	private Object calcComMensal;
	private Object diasGozoRemBasica;
	private Object dtFinalPerAquisitivo;
	private Object competenciaCalculo;
	private Object opcaoPagamento;
	private boolean haPeriodosInformados;
	private List<SrhPeriodoFeriasModel> periodos;
	private BigDecimal diasDireitoGozo;
	private int totalDiasDeGozo;
	private SrhPessoaPublicaModel pessoaPublica;
	private boolean opcaoPagamentoIntegral;
	private boolean contemCalculo;
	private boolean opcaoPagamentoPorPeriodoGozo;
	private Integer idFerias;
	private Object diasAbono;
	private boolean comAbonoPecuniario;
	private Object tipoAcaoAfastamento;
	private Object dtInicioPerAquisitivo;
	private Object dtLancamento;
	private BigDecimal diasDireitoPeriodo;
	private Boolean possuiCalculo;

	public Object isCalcComMensal() {
		return calcComMensal;
	}

	public Object isDiasGozoRemBasica() {
		return diasGozoRemBasica;
	}

	public Object getDtFinalPerAquisitivo() {
		return dtFinalPerAquisitivo;
	}

	public Object getCompetenciaCalculo() {
		return competenciaCalculo;
	}

	public Object getOpcaoPagamento() {
		return opcaoPagamento;
	}

	public Object getDiasEmGozo(SrhCompetenciaModel srhCompetenciaModel) {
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

	public Object getDiasAbono() {
		return diasAbono;
	}

	public boolean isComAbonoPecuniario() {
		return comAbonoPecuniario;
	}

	public Object getTipoAcaoAfastamento() {
		return tipoAcaoAfastamento;
	}

	public Object getDtInicioPerAquisitivo() {
		return dtInicioPerAquisitivo;
	}

	public Object getDtLancamento() {
		return dtLancamento;
	}
}
