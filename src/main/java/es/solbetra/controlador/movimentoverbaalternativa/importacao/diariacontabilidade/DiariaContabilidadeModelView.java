/*
 * Carries one per diem row of the import screen between view and controller, as plain get/set
 * properties with no logic of its own.
 */
package es.solbetra.controlador.movimentoverbaalternativa.importacao.diariacontabilidade;

import java.math.BigDecimal;
import java.util.Date;

public class DiariaContabilidadeModelView {
	/**
	 * Competência and day are separate integers; nothing here checks that they form a real date.
	 */
	private Integer matricula;
	private Integer ano;
	private Integer mes;
	private Integer dia;
	private String mensagem;
	private BigDecimal valor;
	/**
	 * valor, valorFormatado and valorHidden are set independently, and no setter derives one from
	 * another, so callers must keep them in step.
	 */
	private String valorFormatado;
	/**
	 * Boxed, so it is null until set, unlike ok and comObservacao, which start as false.
	 */
	private Boolean selecionado;
	/**
	 * Set separately from matricula; neither is looked up from the other here.
	 */
	private Integer idPessoaPublica;
	private String valorHidden;
	private BigDecimal quantidade;
	private Date data;
	private boolean ok;
	private boolean comObservacao;
	/**
	 * Set by callers; it is not derived from matricula or idPessoaPublica.
	 */
	private String nome;

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setSelecionado(Boolean selecionado) {
		this.selecionado = selecionado;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public void setComObservacao(boolean comObservacao) {
		this.comObservacao = comObservacao;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public Integer getAno() {
		return ano;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getDia() {
		return dia;
	}

	public String getMensagem() {
		return mensagem;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public String getValorFormatado() {
		return valorFormatado;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public void setValorHidden(String valorHidden) {
		this.valorHidden = valorHidden;
	}

	public Boolean getSelecionado() {
		return selecionado;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public String getValorHidden() {
		return valorHidden;
	}

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setDia(Integer dia) {
		this.dia = dia;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setValorFormatado(String valorFormatado) {
		this.valorFormatado = valorFormatado;
	}

	public String getNome() {
		return nome;
	}
}
