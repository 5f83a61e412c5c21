package es.solbetra.model.lancamento;

import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.types.TpMotivoTerminoAposentadoriaType;
import java.util.Date;

public class SrhTerminoAposentadoriaModel {
	private SrhAposentadoModel aposentado;
	private Date dtTermino;
	private String dataTerminoFormatada;
	private TpMotivoTerminoAposentadoriaType tipoMotivo;

	public SrhAposentadoModel getAposentado() {
		return aposentado;
	}

	public Date getDtTermino() {
		return dtTermino;
	}

	public String getDataTerminoFormatada() {
		return dataTerminoFormatada;
	}

	public TpMotivoTerminoAposentadoriaType getTipoMotivo() {
		return tipoMotivo;
	}

	public boolean estaAtivaNaData(Date date) {
		throw new UnsupportedOperationException("GAP");
	}
}
