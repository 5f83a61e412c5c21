package es.solbetra.model.lancamento;

import java.util.Date;

public class SrhReintegracaoMatriculaModel {
	private Date dataFinanceira;
	private Object dataRetornoFormatada;

	public Date getDataFinanceira() {
		return dataFinanceira;
	}

	public boolean estaAtivaNaData(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getDataRetornoFormatada() {
		return dataRetornoFormatada;
	}
}
