package es.solbetra.model.movimento;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaAlternativaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import java.math.BigDecimal;
import java.util.Date;

public class SrhMovimentoVerbaAlternativaModel {
	private SrhVerbaAlternativaModel verbaAlternativa;
	private BigDecimal valor;
	private SrhPessoaPublicaModel pessoaPublica;
	private TpCalculoType tipoCalculo;
	private Integer idMovimentoVerbaAlternativa;
	private Date dataPagamento;
	private SrhCompetenciaModel competencia;
	private Integer idAgrupadorLancamento;

	public SrhVerbaAlternativaModel getVerbaAlternativa() {
		return verbaAlternativa;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public TpCalculoType getTipoCalculo() {
		return tipoCalculo;
	}

	public Integer getIdMovimentoVerbaAlternativa() {
		return idMovimentoVerbaAlternativa;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setVerbaAlternativa(SrhVerbaAlternativaModel verbaAlternativa) {
		this.verbaAlternativa = verbaAlternativa;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setIdAgrupadorLancamento(Integer idAgrupadorLancamento) {
		this.idAgrupadorLancamento = idAgrupadorLancamento;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setIdMovimentoVerbaAlternativa(Integer idMovimentoVerbaAlternativa) {
		this.idMovimentoVerbaAlternativa = idMovimentoVerbaAlternativa;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public void setTipoCalculo(TpCalculoType tipoCalculo) {
		this.tipoCalculo = tipoCalculo;
	}
}
