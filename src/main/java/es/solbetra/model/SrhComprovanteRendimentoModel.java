package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.exportacao.dirf.SrhRemessaDirfModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import java.util.List;

public class SrhComprovanteRendimentoModel {
	private List<SrhComprovanteRendimentoLancamentoRraModel> listaLancamentoRra;
	private SrhRemessaDirfModel remessaDirfModel;
	private SrhPessoaFisicaModel pessoaFisica;
	private Integer exercicio;
	private Object dsIsentoOutros;
	private String dsInformacoes;
	private Object vlRendimentos;
	private Object vlPrevidencia;
	private Double vlPrevPrivada;
	private Object vlPAlimenticia;
	private Object vlImposto;
	private Object vlIsento;
	private Object vlDiaria;
	private Object vlAcidente;
	private double vlLucroPJ;
	private double vlMicroempresa;
	private Object vlIndenizacao;
	private double vlIsentoOutros;
	private Double vlDecimo;
	private Object vlDecimoImposto;
	private Object vlIsentoDecimo;
	private Object vlJuroAtrasoPagamento;
	private String naturezaRendimento;
	private EntidadeModel entidade;
	private double nrMesesRra;
	private double vlRraRendimentos;
	private double vlRraAcaoJudicial;
	private double vlRraPrevidencia;
	private double vlRraPAlimenticia;
	private double vlRraImposto;
	private double vlRraIsentos;

	public List<SrhComprovanteRendimentoLancamentoRraModel> getListaLancamentoRra() {
		return listaLancamentoRra;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setExercicio(Integer exercicio) {
		this.exercicio = exercicio;
	}

	public void setDsIsentoOutros(Object dsIsentoOutros) {
		this.dsIsentoOutros = dsIsentoOutros;
	}

	public void setVlIsentoOutros(double vlIsentoOutros) {
		this.vlIsentoOutros = vlIsentoOutros;
	}

	public void setVlPrevPrivada(Double vlPrevPrivada) {
		this.vlPrevPrivada = vlPrevPrivada;
	}

	public void setVlLucroPJ(double vlLucroPJ) {
		this.vlLucroPJ = vlLucroPJ;
	}

	public void setVlMicroempresa(double vlMicroempresa) {
		this.vlMicroempresa = vlMicroempresa;
	}

	public void setVlDecimo(Double vlDecimo) {
		this.vlDecimo = vlDecimo;
	}

	public void setNrMesesRra(double nrMesesRra) {
		this.nrMesesRra = nrMesesRra;
	}

	public void setVlRraRendimentos(double vlRraRendimentos) {
		this.vlRraRendimentos = vlRraRendimentos;
	}

	public void setVlRraAcaoJudicial(double vlRraAcaoJudicial) {
		this.vlRraAcaoJudicial = vlRraAcaoJudicial;
	}

	public void setVlRraPrevidencia(double vlRraPrevidencia) {
		this.vlRraPrevidencia = vlRraPrevidencia;
	}

	public void setVlRraPAlimenticia(double vlRraPAlimenticia) {
		this.vlRraPAlimenticia = vlRraPAlimenticia;
	}

	public void setVlRraImposto(double vlRraImposto) {
		this.vlRraImposto = vlRraImposto;
	}

	public void setVlRraIsentos(double vlRraIsentos) {
		this.vlRraIsentos = vlRraIsentos;
	}

	public void setRemessaDirfModel(SrhRemessaDirfModel remessaDirfModel) {
		this.remessaDirfModel = remessaDirfModel;
	}

	public SrhRemessaDirfModel getRemessaDirfModel() {
		return remessaDirfModel;
	}

	public SrhPessoaFisicaModel getPessoaFisica() {
		return pessoaFisica;
	}

	public Integer getExercicio() {
		return exercicio;
	}

	public Object getDsIsentoOutros() {
		return dsIsentoOutros;
	}

	public String getDsInformacoes() {
		return dsInformacoes;
	}

	public Object getVlRendimentos() {
		return vlRendimentos;
	}

	public Object getVlPrevidencia() {
		return vlPrevidencia;
	}

	public Double getVlPrevPrivada() {
		return vlPrevPrivada;
	}

	public Object getVlPAlimenticia() {
		return vlPAlimenticia;
	}

	public Object getVlImposto() {
		return vlImposto;
	}

	public Object getVlIsento() {
		return vlIsento;
	}

	public Object getVlDiaria() {
		return vlDiaria;
	}

	public Object getVlAcidente() {
		return vlAcidente;
	}

	public double getVlLucroPJ() {
		return vlLucroPJ;
	}

	public double getVlMicroempresa() {
		return vlMicroempresa;
	}

	public Object getVlIndenizacao() {
		return vlIndenizacao;
	}

	public double getVlIsentoOutros() {
		return vlIsentoOutros;
	}

	public Double getVlDecimo() {
		return vlDecimo;
	}

	public Object getVlDecimoImposto() {
		return vlDecimoImposto;
	}

	public Object getVlIsentoDecimo() {
		return vlIsentoDecimo;
	}

	public Object getVlJuroAtrasoPagamento() {
		return vlJuroAtrasoPagamento;
	}

	public String getNaturezaRendimento() {
		return naturezaRendimento;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setPessoaFisica(SrhPessoaFisicaModel pessoaFisica) {
		this.pessoaFisica = pessoaFisica;
	}

	public void setVlRendimentos(Object vlRendimentos) {
		this.vlRendimentos = vlRendimentos;
	}

	public void setVlPrevidencia(Object vlPrevidencia) {
		this.vlPrevidencia = vlPrevidencia;
	}

	public void setVlPAlimenticia(Object vlPAlimenticia) {
		this.vlPAlimenticia = vlPAlimenticia;
	}

	public void setVlImposto(Object vlImposto) {
		this.vlImposto = vlImposto;
	}

	public void setVlIsento(Object vlIsento) {
		this.vlIsento = vlIsento;
	}

	public void setVlIsentoDecimo(Object vlIsentoDecimo) {
		this.vlIsentoDecimo = vlIsentoDecimo;
	}

	public void setVlDiaria(Object vlDiaria) {
		this.vlDiaria = vlDiaria;
	}

	public void setVlAcidente(Object vlAcidente) {
		this.vlAcidente = vlAcidente;
	}

	public void setVlIndenizacao(Object vlIndenizacao) {
		this.vlIndenizacao = vlIndenizacao;
	}

	public void setVlDecimoImposto(Object vlDecimoImposto) {
		this.vlDecimoImposto = vlDecimoImposto;
	}

	public void setVlJuroAtrasoPagamento(Object vlJuroAtrasoPagamento) {
		this.vlJuroAtrasoPagamento = vlJuroAtrasoPagamento;
	}

	public void setDsInformacoes(String dsInformacoes) {
		this.dsInformacoes = dsInformacoes;
	}

	public void setListaLancamentoRra(List<SrhComprovanteRendimentoLancamentoRraModel> listaLancamentoRra) {
		this.listaLancamentoRra = listaLancamentoRra;
	}

	public void setNaturezaRendimento(String naturezaRendimento) {
		this.naturezaRendimento = naturezaRendimento;
	}
}
