package es.solbetra.model;

import java.util.Date;

public class SrhNivelSalarialValorModel {
	private Object idNivelSalarialValor;
	private Date dataDeAlteracao;

	public Object getIdNivelSalarialValor() {
		return idNivelSalarialValor;
	}

	public Date getDataDeAlteracao() {
		return dataDeAlteracao;
	}
}
