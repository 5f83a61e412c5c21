package es.solbetra.model.movimento;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.math.BigDecimal;

public class SrhValorLancadoModel {
	private SrhPessoaPublicaModel pessoaPublica;
	private BigDecimal valor;
	private Integer idValorLancado;
	private SrhVerbaModel verba;
	private SrhCompetenciaModel competencia;
	private Integer idAgrupadorLancamento;
	private String referencia;

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setVerba(SrhVerbaModel verba) {
		this.verba = verba;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public void setIdAgrupadorLancamento(Integer idAgrupadorLancamento) {
		this.idAgrupadorLancamento = idAgrupadorLancamento;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public Integer getIdValorLancado() {
		return idValorLancado;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}
}
