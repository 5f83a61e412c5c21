/*
 * Carries the values of one income statement page as plain properties for the report engine. These
 * cover entity and person identification, the exercise, the informative text, the amount fields,
 * the RRA list and the coat-of-arms image. Each setter stores its argument and each getter returns
 * it unchanged, so all formatting and calculation happen before the bean is filled.
 */
package es.solbetra.business.reports.comprovanterendimento;

import java.io.FileInputStream;
import java.util.List;

public class ReportComprovanteRendimentoModelView {
	/**
	 * An open input stream rather than a path. The bean neither opens nor closes it, so the filler
	 * owns its lifecycle, and its content can be read only once.
	 */
	private FileInputStream imgBrasao;
	/**
	 * Raw List with no element type fixed here; the caller's reference is kept as given.
	 */
	private List rras;
	private String dsEntidade;
	/**
	 * The exercise is held as text, not as a number.
	 */
	private String nrExercicio;
	/**
	 * Typed Object, while the matching amount vlIsentoOutros is text, so any value the filler sets
	 * here reaches the report as that object.
	 */
	private Object dsIsentoOutros;
	/**
	 * Free text; the bean does not check or trim it.
	 */
	private String dsInformacoes;
	/**
	 * Every amount from here on is a String, so this class applies no arithmetic, rounding or
	 * number format. The report prints whatever text the filler set.
	 */
	private String vlRendimentos;
	private String vlPrevidencia;
	private String vlPrevPrivada;
	private String vlPAlimenticia;
	private String vlImposto;
	private String vlIsento;
	private String vlDiaria;
	private String vlAcidente;
	private String vlLucroPJ;
	private String vlMicroempresa;
	private String vlIndenizacao;
	private String vlIsentoOutros;
	/**
	 * These three décimo fields are kept apart from vlRendimentos, vlImposto and vlIsento, and
	 * nothing here sums them.
	 */
	private String vlDecimo;
	private String vlDecimoImposto;
	private String vlIsentoDecimo;
	private String vlJuroAtrasoPagamento;
	/**
	 * CNPJ and CPF are text, so any mask or leading zeros are kept as set.
	 */
	private String cnpjEntidade;
	private String naturezaRendimento;
	private String nmResponsavel;
	private String cpf;
	/**
	 * Null until set, like every other field. The report sees null wherever the filler leaves a
	 * value unset.
	 */
	private String nomePessoa;

	public void setImgBrasao(FileInputStream imgBrasao) {
		this.imgBrasao = imgBrasao;
	}

	public void setRras(List rras) {
		this.rras = rras;
	}

	public void setDsEntidade(String dsEntidade) {
		this.dsEntidade = dsEntidade;
	}

	public void setNrExercicio(String nrExercicio) {
		this.nrExercicio = nrExercicio;
	}

	public void setDsIsentoOutros(Object dsIsentoOutros) {
		this.dsIsentoOutros = dsIsentoOutros;
	}

	public void setDsInformacoes(String dsInformacoes) {
		this.dsInformacoes = dsInformacoes;
	}

	public void setVlRendimentos(String vlRendimentos) {
		this.vlRendimentos = vlRendimentos;
	}

	public void setVlPrevidencia(String vlPrevidencia) {
		this.vlPrevidencia = vlPrevidencia;
	}

	public void setVlPrevPrivada(String vlPrevPrivada) {
		this.vlPrevPrivada = vlPrevPrivada;
	}

	public void setVlPAlimenticia(String vlPAlimenticia) {
		this.vlPAlimenticia = vlPAlimenticia;
	}

	public void setVlImposto(String vlImposto) {
		this.vlImposto = vlImposto;
	}

	public void setVlIsento(String vlIsento) {
		this.vlIsento = vlIsento;
	}

	public void setVlDiaria(String vlDiaria) {
		this.vlDiaria = vlDiaria;
	}

	public void setVlAcidente(String vlAcidente) {
		this.vlAcidente = vlAcidente;
	}

	public void setVlLucroPJ(String vlLucroPJ) {
		this.vlLucroPJ = vlLucroPJ;
	}

	public void setVlMicroempresa(String vlMicroempresa) {
		this.vlMicroempresa = vlMicroempresa;
	}

	public void setVlIndenizacao(String vlIndenizacao) {
		this.vlIndenizacao = vlIndenizacao;
	}

	public void setVlIsentoOutros(String vlIsentoOutros) {
		this.vlIsentoOutros = vlIsentoOutros;
	}

	public void setVlDecimo(String vlDecimo) {
		this.vlDecimo = vlDecimo;
	}

	public void setVlDecimoImposto(String vlDecimoImposto) {
		this.vlDecimoImposto = vlDecimoImposto;
	}

	public void setVlIsentoDecimo(String vlIsentoDecimo) {
		this.vlIsentoDecimo = vlIsentoDecimo;
	}

	public void setVlJuroAtrasoPagamento(String vlJuroAtrasoPagamento) {
		this.vlJuroAtrasoPagamento = vlJuroAtrasoPagamento;
	}

	public void setCnpjEntidade(String cnpjEntidade) {
		this.cnpjEntidade = cnpjEntidade;
	}

	public void setNaturezaRendimento(String naturezaRendimento) {
		this.naturezaRendimento = naturezaRendimento;
	}

	public void setNmResponsavel(String nmResponsavel) {
		this.nmResponsavel = nmResponsavel;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setNomePessoa(String nomePessoa) {
		this.nomePessoa = nomePessoa;
	}

	public FileInputStream getImgBrasao() {
		return imgBrasao;
	}

	public List getRras() {
		return rras;
	}

	public String getDsEntidade() {
		return dsEntidade;
	}

	public String getNrExercicio() {
		return nrExercicio;
	}

	public Object getDsIsentoOutros() {
		return dsIsentoOutros;
	}

	public String getDsInformacoes() {
		return dsInformacoes;
	}

	public String getVlRendimentos() {
		return vlRendimentos;
	}

	public String getVlPrevidencia() {
		return vlPrevidencia;
	}

	public String getVlPrevPrivada() {
		return vlPrevPrivada;
	}

	public String getVlPAlimenticia() {
		return vlPAlimenticia;
	}

	public String getVlImposto() {
		return vlImposto;
	}

	public String getVlIsento() {
		return vlIsento;
	}

	public String getVlDiaria() {
		return vlDiaria;
	}

	public String getVlAcidente() {
		return vlAcidente;
	}

	public String getVlLucroPJ() {
		return vlLucroPJ;
	}

	public String getVlMicroempresa() {
		return vlMicroempresa;
	}

	public String getVlIndenizacao() {
		return vlIndenizacao;
	}

	public String getVlIsentoOutros() {
		return vlIsentoOutros;
	}

	public String getVlDecimo() {
		return vlDecimo;
	}

	public String getVlDecimoImposto() {
		return vlDecimoImposto;
	}

	public String getVlIsentoDecimo() {
		return vlIsentoDecimo;
	}

	public String getVlJuroAtrasoPagamento() {
		return vlJuroAtrasoPagamento;
	}

	public String getCnpjEntidade() {
		return cnpjEntidade;
	}

	public String getNaturezaRendimento() {
		return naturezaRendimento;
	}

	public String getNmResponsavel() {
		return nmResponsavel;
	}

	public String getCpf() {
		return cpf;
	}

	public String getNomePessoa() {
		return nomePessoa;
	}
}
