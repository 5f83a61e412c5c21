package es.solbetra.controlador.cadastro.valetransporte.lancamento.detalhamento;

import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.lancamento.valetransporte.SrhValeTransporteLancamentoModel;
import java.util.List;

public class FormularioEdicaoDetalhamentoValeTransporteLancamento {
	private Object idValeTransporteLancamento;
	private Integer idValeTransporteLancamentoCompetencia;
	private Object dataInicioVigencia;
	private Object dataFimVigencia;
	private Object ferias;
	private Object feriados;
	private Object considerar;
	private Object cartao;
	private Object quantidadeTotalDias;
	private Object licencaPremio;
	private Integer idPessoaPublica;
	private List listaValeTransporteLancamentoQuantidade;
	private Object matricula;
	private List opcoesValeTransporte;
	private EsMensagens esMensagens;
	private Object opecoesConsiderar;
	private List opcoesMes;
	private String competenciaFormatada;

	public Object getIdValeTransporteLancamento() {
		return idValeTransporteLancamento;
	}

	public Integer getIdValeTransporteLancamentoCompetencia() {
		return idValeTransporteLancamentoCompetencia;
	}

	public void setOpcoesValeTransporte(List opcoesValeTransporte) {
		this.opcoesValeTransporte = opcoesValeTransporte;
	}

	public void setListaValeTransporteLancamentoQuantidade(List listaValeTransporteLancamentoQuantidade) {
		this.listaValeTransporteLancamentoQuantidade = listaValeTransporteLancamentoQuantidade;
	}

	public Object getDataInicioVigencia() {
		return dataInicioVigencia;
	}

	public Object getDataFimVigencia() {
		return dataFimVigencia;
	}

	public Object getFerias() {
		return ferias;
	}

	public Object getFeriados() {
		return feriados;
	}

	public Object getConsiderar() {
		return considerar;
	}

	public Object getCartao() {
		return cartao;
	}

	public Object getQuantidadeTotalDias() {
		return quantidadeTotalDias;
	}

	public Object getLicencaPremio() {
		return licencaPremio;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public List getListaValeTransporteLancamentoQuantidade() {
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
