package es.solbetra.model.lancamento;

import java.util.Date;

public class SrhTerminoPensaoModel {
	private Date dtTermino;
	private String dataTerminoFormatada;
	private Object tipoMotivoTerminoPensao;
	private Object idTerminoPensao;

	public Date getDtTermino() {
		return dtTermino;
	}

	public String getDataTerminoFormatada() {
		return dataTerminoFormatada;
	}

	public Object getTipoMotivoTerminoPensao() {
		return tipoMotivoTerminoPensao;
	}

	public void setDtTermino(Date dtTermino) {
		this.dtTermino = dtTermino;
	}

	public boolean estaAtivaNaData(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Object getIdTerminoPensao() {
		return idTerminoPensao;
	}
}
