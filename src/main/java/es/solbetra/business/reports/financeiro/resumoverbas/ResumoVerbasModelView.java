/*
 * An immutable row of the verbas summary, holding the verba number, name, type text,
 * distinct-person count and summed value. The CSV writer and the Jasper report read it through the
 * getters.
 */
package es.solbetra.business.reports.financeiro.resumoverbas;

import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;

/**
 * One verba of the verbas summary: how many people received it and the total.
 */
public class ResumoVerbasModelView {

	private Integer nrVerba;
	private String nmVerba;
	private String tipoVerba;
	private Long quantidadePessoas;
	private BigDecimal valor;

	public ResumoVerbasModelView(Integer nrVerba, String nmVerba, TpVerbaType tpVerba, Long quantidadePessoas, BigDecimal valor) {
		this.nrVerba = nrVerba;
		this.nmVerba = nmVerba;
		// The type is kept as its description text, or as an empty string when the type is null;
		// this text is what the CSV type column prints.
		this.tipoVerba = tpVerba == null ? "" : tpVerba.getDescription();
		this.quantidadePessoas = quantidadePessoas;
		this.valor = valor;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public String getTipoVerba() {
		return tipoVerba;
	}

	public Long getQuantidadePessoas() {
		return quantidadePessoas;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
