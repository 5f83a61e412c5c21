package es.solbetra.model.lancamento;

import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import java.util.Date;

public class SrhTerminoAposentadoriaModel {
	private SrhAposentadoModel aposentado;
	private Date dtTermino;
	private String dataTerminoFormatada;
	private Object tipoMotivo;

	public SrhAposentadoModel getAposentado() {
		return aposentado;
	}

	public Date getDtTermino() {
		return dtTermino;
	}

	public String getDataTerminoFormatada() {
		return dataTerminoFormatada;
	}

	public Object getTipoMotivo() {
		return tipoMotivo;
	}

	public boolean estaAtivaNaData(Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
