package es.solbetra.model.lancamento.valetransporte;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpValeTransporteLancamentoConsiderarType;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SrhValeTransporteLancamentoModel {
	private List<SrhValeTransporteLancamentoQuantidadeModel> listaValeTransporteLancamentoQuantidade;
	private Boolean feriados;
	private TpValeTransporteLancamentoConsiderarType considerar;
	private SrhValeTransporteLancamentoCompetenciaModel valeTransporteLancamentoCompetencia;
	private SrhPessoaPublicaModel pessoaPublica;
	private Boolean licencaPremio;
	private Boolean ferias;
	private Integer quantidadeTotalDias;
	private Object idValeTransporteLancamento;
	private EntidadeModel entidade;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private Object cartao;

	public List<SrhValeTransporteLancamentoQuantidadeModel> getListaValeTransporteLancamentoQuantidade() {
		return listaValeTransporteLancamentoQuantidade;
	}

	public Boolean getFeriados() {
		return feriados;
	}

	public TpValeTransporteLancamentoConsiderarType getConsiderar() {
		return considerar;
	}

	public SrhValeTransporteLancamentoCompetenciaModel getValeTransporteLancamentoCompetencia() {
		return valeTransporteLancamentoCompetencia;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public Boolean getLicencaPremio() {
		return licencaPremio;
	}

	public Boolean getFerias() {
		return ferias;
	}

	public Integer getQuantidadeTotalDias() {
		return quantidadeTotalDias;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setValeTransporteLancamentoCompetencia(SrhValeTransporteLancamentoCompetenciaModel valeTransporteLancamentoCompetencia) {
		this.valeTransporteLancamentoCompetencia = valeTransporteLancamentoCompetencia;
	}

	public Object getIdValeTransporteLancamento() {
		return idValeTransporteLancamento;
	}

	public void setIdValeTransporteLancamento(Object idValeTransporteLancamento) {
		this.idValeTransporteLancamento = idValeTransporteLancamento;
	}

	public void setDataInicioVigencia(Date dataInicioVigencia) {
		this.dataInicioVigencia = dataInicioVigencia;
	}

	public void setDataFimVigencia(Date dataFimVigencia) {
		this.dataFimVigencia = dataFimVigencia;
	}

	public void setFerias(Boolean ferias) {
		this.ferias = ferias;
	}

	public void setFeriados(Boolean feriados) {
		this.feriados = feriados;
	}

	public void setConsiderar(TpValeTransporteLancamentoConsiderarType considerar) {
		this.considerar = considerar;
	}

	public void setCartao(Object cartao) {
		this.cartao = cartao;
	}

	public void setQuantidadeTotalDias(Integer quantidadeTotalDias) {
		this.quantidadeTotalDias = quantidadeTotalDias;
	}

	public void setLicencaPremio(Boolean licencaPremio) {
		this.licencaPremio = licencaPremio;
	}

	public Object getQuantidadeTotalValeTransporte(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal getValorTotalValeTransporte(Integer idValeTransporte) {
		throw new UnsupportedOperationException("GAP");
	}
}
