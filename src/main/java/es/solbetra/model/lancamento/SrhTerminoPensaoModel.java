package es.solbetra.model.lancamento;

import es.solbetra.types.TpMotivoTerminoPensaoType;
import java.util.Date;

public class SrhTerminoPensaoModel {
	private Date dtTermino;
	private String dataTerminoFormatada;
	private TpMotivoTerminoPensaoType tipoMotivoTerminoPensao;
	private Object idTerminoPensao;

	public Date getDtTermino() {
		return dtTermino;
	}

	public String getDataTerminoFormatada() {
		return dataTerminoFormatada;
	}

	public TpMotivoTerminoPensaoType getTipoMotivoTerminoPensao() {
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
