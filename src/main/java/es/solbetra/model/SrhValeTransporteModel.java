package es.solbetra.model;

import java.math.BigDecimal;

public class SrhValeTransporteModel {
	private BigDecimal valor;
	private Object descricao;
	private Integer idValeTransporte;

	public BigDecimal getValor() {
		return valor;
	}

	public Object getDescricao() {
		return descricao;
	}

	public Integer getIdValeTransporte() {
		return idValeTransporte;
	}
}
