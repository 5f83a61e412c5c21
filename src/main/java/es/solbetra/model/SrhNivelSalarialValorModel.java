package es.solbetra.model;

import java.util.Date;

public class SrhNivelSalarialValorModel {
	private Integer idNivelSalarialValor;
	private Date dataDeAlteracao;

	public Integer getIdNivelSalarialValor() {
		return idNivelSalarialValor;
	}

	public Date getDataDeAlteracao() {
		return dataDeAlteracao;
	}
}
