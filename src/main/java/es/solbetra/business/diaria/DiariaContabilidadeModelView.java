/*
 * Holds one per-diem payment read from the accounting as a row of the import screen. It carries
 * the public person and matricula, the day and date, the amount and quantity, a message, and flags
 * for selection, success and observation. Apart from the formatted amount, every member is a plain
 * getter or setter with no checks.
 */
package es.solbetra.business.diaria;

import es.brucutu.utils.TreatNumber;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A per-diem payment found in the accounting, as a row of the import screen.
 */
public class DiariaContabilidadeModelView {
	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	private Integer ano;
	private Integer mes;
	private Integer dia;
	private Date data;
	private String mensagem;
	private BigDecimal valor;
	/**
	 * Kept apart from valor, and no setter here keeps the two in step.
	 */
	private String valorHidden;
	private BigDecimal quantidade;
	/**
	 * Boxed, so it stays null until set, and code that reads it as a boolean must handle null.
	 */
	private Boolean selecionado;
	/**
	 * Both primitive flags start as false until set.
	 */
	private boolean ok;
	private boolean comObservacao;

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public void setIdPessoaPublica(Integer idPessoaPublica) {
		this.idPessoaPublica = idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public void setMatricula(Integer matricula) {
		this.matricula = matricula;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Integer getAno() {
		return ano;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public Integer getMes() {
		return mes;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}

	public Integer getDia() {
		return dia;
	}

	public void setDia(Integer dia) {
		this.dia = dia;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getMensagem() {
		return mensagem;
	}

	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/** The value written the Brazilian way, e.g. "1.234,50". */
	public String getValorFormatado() {
		// A null amount gives an empty string and never reaches the formatter. The BigDecimal is
		// turned into a double before it is formatted.
		return valor == null ? "" : TreatNumber.getDoubleFormatBR(valor.doubleValue());
	}

	public String getValorHidden() {
		return valorHidden;
	}

	public void setValorHidden(String valorHidden) {
		this.valorHidden = valorHidden;
	}

	public BigDecimal getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(BigDecimal quantidade) {
		this.quantidade = quantidade;
	}

	public Boolean getSelecionado() {
		return selecionado;
	}

	public void setSelecionado(Boolean selecionado) {
		this.selecionado = selecionado;
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public boolean isComObservacao() {
		return comObservacao;
	}

	public void setComObservacao(boolean comObservacao) {
		this.comObservacao = comObservacao;
	}
}
