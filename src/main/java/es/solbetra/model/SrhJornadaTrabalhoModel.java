package es.solbetra.model;

import java.util.List;

public class SrhJornadaTrabalhoModel {
	private Object codJornada;
	private String dsJornadaTrabalhoComHrEntradaSaida;
	private Integer idJornadaTrabalho;
	private Object hrEntrada;
	private List<SrhIntervaloJornadaTrabalhoModel> intervaloJornadaTrabalhoCollection;
	private Object hrSaida;

	public Object getCodJornada() {
		return codJornada;
	}

	public String getDsJornadaTrabalhoComHrEntradaSaida() {
		return dsJornadaTrabalhoComHrEntradaSaida;
	}

	public Integer getIdJornadaTrabalho() {
		return idJornadaTrabalho;
	}

	public Object getHrEntrada() {
		return hrEntrada;
	}

	public List<SrhIntervaloJornadaTrabalhoModel> getIntervaloJornadaTrabalhoCollection() {
		return intervaloJornadaTrabalhoCollection;
	}

	public Object getHrSaida() {
		return hrSaida;
	}
}
