/*
 * Accumulates, for one matricula and competencia, the sums of three kinds of previdencia amounts.
 * The report BO creates one per key, feeds each query row into one of the three somar methods, and
 * then reads the totals through the getters.
 */
package es.solbetra.business.reports.contribuicaoprevidenciaria;

import java.math.BigDecimal;

/**
 * One competencia of the pension contribution history of a matricula: the contribution base, the
 * employee's and the employer's contribution.
 */
public class ContribuicaoPrevidenciariaModelView {

	private Integer matricula;
	private String nome;
	private String cpf;
	private String competencia;
	private Integer competenciaComoInteiro;
	/**
	 * Totals start at zero so a competencia with no row of a kind shows 0 rather than null.
	 */
	private BigDecimal baseCalculo = BigDecimal.ZERO;
	private BigDecimal contribuicaoServidor = BigDecimal.ZERO;
	private BigDecimal contribuicaoPatronal = BigDecimal.ZERO;

	public ContribuicaoPrevidenciariaModelView(Integer matricula, String nome, String cpf, Integer ano, Integer mes) {
		this.matricula = matricula;
		this.nome = nome;
		this.cpf = cpf;
		// Month 3 of 2023 gives 03/2023 for display and 202303 for sorting, the same ano * 100 +
		// mes form the query filters on.
		this.competencia = String.format("%02d/%d", mes, ano);
		this.competenciaComoInteiro = ano * 100 + mes;
	}

	/**
	 * Package-private adders used by the BO; each replaces the total with a new BigDecimal, and a
	 * null valor would make add throw NullPointerException, which the BO avoids by passing zero.
	 */
	void somarBaseCalculo(BigDecimal valor) {
		baseCalculo = baseCalculo.add(valor);
	}

	void somarContribuicaoServidor(BigDecimal valor) {
		contribuicaoServidor = contribuicaoServidor.add(valor);
	}

	void somarContribuicaoPatronal(BigDecimal valor) {
		contribuicaoPatronal = contribuicaoPatronal.add(valor);
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getCpf() {
		return cpf;
	}

	public String getCompetencia() {
		return competencia;
	}

	public Integer getCompetenciaComoInteiro() {
		return competenciaComoInteiro;
	}

	public BigDecimal getBaseCalculo() {
		return baseCalculo;
	}

	public BigDecimal getContribuicaoServidor() {
		return contribuicaoServidor;
	}

	public BigDecimal getContribuicaoPatronal() {
		return contribuicaoPatronal;
	}
}
