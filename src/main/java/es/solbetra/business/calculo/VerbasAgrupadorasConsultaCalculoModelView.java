package es.solbetra.business.calculo;

import java.math.BigDecimal;

/**
 * Linha da consulta de cálculo com uma verba agrupadora: as verbas agrupadas, com o valor de cada
 * uma, e o total.
 */
public class VerbasAgrupadorasConsultaCalculoModelView {
	/**
	 * The grouped verbas with the value of each, as display text.
	 */
	private String descricaoVerbasAgrupadas;
	/**
	 * The total of the grouped verbas.
	 */
	private BigDecimal valorTotal;
	private Integer nrVerba;
	private String nmVerba;

	public String getDescricaoVerbasAgrupadas() {
		return descricaoVerbasAgrupadas;
	}

	public void setDescricaoVerbasAgrupadas(String descricaoVerbasAgrupadas) {
		this.descricaoVerbasAgrupadas = descricaoVerbasAgrupadas;
	}

	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public void setNrVerba(Integer nrVerba) {
		this.nrVerba = nrVerba;
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public void setNmVerba(String nmVerba) {
		this.nmVerba = nmVerba;
	}
}
