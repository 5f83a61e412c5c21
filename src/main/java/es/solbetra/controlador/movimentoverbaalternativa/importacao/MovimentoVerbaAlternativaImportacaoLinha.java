/*
 * Holds one parsed line of the alternative-verba file as read-only values: the parser fills every
 * field through the constructor, and nothing here changes them afterwards. Any parsed field may be
 * null when its text was empty or unreadable, which leaves the check to validation.
 */
package es.solbetra.controlador.movimentoverbaalternativa.importacao;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One line of the alternative-verba import file, with its number and text for the log.
 */
public class MovimentoVerbaAlternativaImportacaoLinha {
	/**
	 * 1-based position in the file, counting the blank and heading lines the parser skipped, so it
	 * matches the file as opened.
	 */
	private Integer numeroDaLinha;
	private String linha;
	private Integer mes;
	private Integer ano;
	private Integer matricula;
	private Integer nrVerbaAlternativa;
	private BigDecimal valor;
	private Date dataPagamento;
	/**
	 * The raw text of the seventh field; turning it into a kind of calculation is left to later
	 * steps.
	 */
	private String tipoCalculo;

	public MovimentoVerbaAlternativaImportacaoLinha(Integer numeroDaLinha, String linha, Integer mes, Integer ano, Integer matricula, Integer nrVerbaAlternativa,
			BigDecimal valor, Date dataPagamento, String tipoCalculo) {
		this.numeroDaLinha = numeroDaLinha;
		this.linha = linha;
		this.mes = mes;
		this.ano = ano;
		this.matricula = matricula;
		this.nrVerbaAlternativa = nrVerbaAlternativa;
		this.valor = valor;
		this.dataPagamento = dataPagamento;
		this.tipoCalculo = tipoCalculo;
	}

	public Integer getNumeroDaLinha() {
		return numeroDaLinha;
	}

	public String getLinha() {
		return linha;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public Integer getNrVerbaAlternativa() {
		return nrVerbaAlternativa;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public String getTipoCalculo() {
		return tipoCalculo;
	}
}
