package es.solbetra.model;

import java.math.BigDecimal;

public class SrhValeTransporteModel {
	private BigDecimal valor;
	private String descricao;
	private Integer idValeTransporte;

	public BigDecimal getValor() {
		return valor;
	}

	public String getDescricao() {
		return descricao;
	}

	public Integer getIdValeTransporte() {
		return idValeTransporte;
	}
}
