/*
 * The values are set once in the constructor and have no setters, so a row is fixed once it is
 * built.
 */
package es.solbetra.controlador.lancamento.valealimentacao.consulta;

import java.math.BigDecimal;

/**
 * A competence in which the food allowance was processed, with the number and total of its
 * entries.
 */
public class ValeAlimentacaoCompetenciaModelView {
	private Integer idValeAlimentacaoLancamentoCompetencia;
	private Integer mes;
	private Integer ano;
	private Integer quantidadeLancamentos;
	private BigDecimal valorTotal;

	/**
	 * Arguments are stored as given, with no null checks. Month comes before year in the parameter
	 * list, the reverse of how a competence is usually written, so watch the order at call sites.
	 */
	public ValeAlimentacaoCompetenciaModelView(Integer idValeAlimentacaoLancamentoCompetencia, Integer mes, Integer ano, Integer quantidadeLancamentos, BigDecimal valorTotal) {
		this.idValeAlimentacaoLancamentoCompetencia = idValeAlimentacaoLancamentoCompetencia;
		this.mes = mes;
		this.ano = ano;
		this.quantidadeLancamentos = quantidadeLancamentos;
		this.valorTotal = valorTotal;
	}

	public Integer getIdValeAlimentacaoLancamentoCompetencia() {
		return idValeAlimentacaoLancamentoCompetencia;
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		return ano;
	}

	public Integer getQuantidadeLancamentos() {
		return quantidadeLancamentos;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}
}
