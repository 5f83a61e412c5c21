package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import es.solbetra.types.TpValeTransporteLancamentoConsiderarType;

import java.util.Date;
import java.util.List;

public class FormularioEdicaoDetalhamentoValeTransporteLancamento {
	private Integer idValeTransporteLancamento;
	private Integer idValeTransporteLancamentoCompetencia;
	private Date dataInicioVigencia;
	private Date dataFimVigencia;
	private Boolean ferias;
	private Boolean feriados;
	private TpValeTransporteLancamentoConsiderarType considerar;
	private String cartao;
	private Integer quantidadeTotalDias;
	private Boolean licencaPremio;
	private Integer idPessoaPublica;
	private List<ValeTransporteLancamentoQuantidadeModelView> listaValeTransporteLancamentoQuantidade;
	private Object matricula;
	private List opcoesValeTransporte;
	private EsMensagens esMensagens;
	private Object opecoesConsiderar;
	private List opcoesMes;
	private String competenciaFormatada;

	public Integer getIdValeTransporteLancamento() {
		return idValeTransporteLancamento;
	}

	public Integer getIdValeTransporteLancamentoCompetencia() {
		return idValeTransporteLancamentoCompetencia;
	}

	public void setOpcoesValeTransporte(List opcoesValeTransporte) {
		this.opcoesValeTransporte = opcoesValeTransporte;
	}

	public void setListaValeTransporteLancamentoQuantidade(List<ValeTransporteLancamentoQuantidadeModelView> listaValeTransporteLancamentoQuantidade) {
		this.listaValeTransporteLancamentoQuantidade = listaValeTransporteLancamentoQuantidade;
	}

	public Date getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public Date getDataFimVigencia() {
		return dataFimVigencia;
	}

	public Boolean getFerias() {
		return ferias;
	}

	public Boolean getFeriados() {
		return feriados;
	}

	public TpValeTransporteLancamentoConsiderarType getConsiderar() {
		return considerar;
	}

	public String getCartao() {
		return cartao;
	}

	public Integer getQuantidadeTotalDias() {
		return quantidadeTotalDias;
	}

	public Boolean getLicencaPremio() {
		return licencaPremio;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public List<ValeTransporteLancamentoQuantidadeModelView> getListaValeTransporteLancamentoQuantidade() {
		return listaValeTransporteLancamentoQuantidade;
	}

	public Object getMatricula() {
		return matricula;
	}

	public FormularioEdicaoDetalhamentoValeTransporteLancamento(SrhValeTransporteLancamentoModel srhValeTransporteLancamentoModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setOpecoesConsiderar(Object opecoesConsiderar) {
		this.opecoesConsiderar = opecoesConsiderar;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	public FormularioEdicaoDetalhamentoValeTransporteLancamento() {
	}

	public void setCompetenciaFormatada(String competenciaFormatada) {
		this.competenciaFormatada = competenciaFormatada;
	}
}
