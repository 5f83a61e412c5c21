/*
 * Holds one parsed co-participation line as read-only values set through the constructor. After
 * the line number and text, the constructor's parameters follow the file's column order. Any value
 * field can be null when its text was empty or unreadable.
 */
package es.solbetra.controlador.movimentoverbacoparticipacao.importar;

import java.math.BigDecimal;

/**
 * One line of the co-participation import file, with its number and text for the log.
 */
public class CoparticipacaoPlanoSaudeImportacaoLinha {
	private Integer mes;
	private Integer ano;
	private String tipoCalculo;
	private Integer numeroDaMatricula;
	/**
	 * The CPF, like the calculation kind, stays as raw text; checking it is left to validation.
	 */
	private String cpf;
	private Integer codigoPlanoSaude;
	private BigDecimal valor;
	/**
	 * 1-based position in the file, counting the blank and heading lines the parser skipped.
	 */
	private Integer numeroDaLinha;
	private String linha;

	public CoparticipacaoPlanoSaudeImportacaoLinha(Integer numeroDaLinha, String linha, Integer mes, Integer ano, String tipoCalculo, Integer numeroDaMatricula, String cpf,
			Integer codigoPlanoSaude, BigDecimal valor) {
		this.numeroDaLinha = numeroDaLinha;
		this.linha = linha;
		this.mes = mes;
		this.ano = ano;
		this.tipoCalculo = tipoCalculo;
		this.numeroDaMatricula = numeroDaMatricula;
		this.cpf = cpf;
		this.codigoPlanoSaude = codigoPlanoSaude;
		this.valor = valor;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public String getTipoCalculo() {
		return tipoCalculo;
	}

	public Integer getNumeroDaMatricula() {
		return numeroDaMatricula;
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getCodigoPlanoSaude() {
		return codigoPlanoSaude;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Integer getNumeroDaLinha() {
		return numeroDaLinha;
	}

	public String getLinha() {
		return linha;
	}
}
