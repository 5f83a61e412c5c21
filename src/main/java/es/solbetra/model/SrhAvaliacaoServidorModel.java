package es.solbetra.model;

import es.rh.type.TpAvaliacaoType;
import java.util.Date;
import java.util.List;

public class SrhAvaliacaoServidorModel {
	private TpAvaliacaoType tpAvaliacao;
	private Date dtInicioPeriodo;
	private Date dtFimPeriodo;
	private double nota;
	private List<SrhAvaliacaoServidorNotaModel> listServidorNotas;

	public TpAvaliacaoType getTpAvaliacao() {
		return tpAvaliacao;
	}

	public Date getDtInicioPeriodo() {
		return dtInicioPeriodo;
	}

	public Date getDtFimPeriodo() {
		return dtFimPeriodo;
	}

	public double getNota() {
		return nota;
	}

	public List<SrhAvaliacaoServidorNotaModel> getListServidorNotas() {
		return listServidorNotas;
	}
}
