package es.solbetra.model;

import java.util.List;

public class SrhTabelaNivelSalarialModel {
	private List<SrhNivelSalarialModel> niveis;
	private Object idTabelaNivelSalarial;
	private String nrTabelaNivelSalarial;
	private Object nmTabelaNivelSalarial;

	public List<SrhNivelSalarialModel> getNiveis() {
		return niveis;
	}

	public Object getIdTabelaNivelSalarial() {
		return idTabelaNivelSalarial;
	}

	public String getNrTabelaNivelSalarial() {
		return nrTabelaNivelSalarial;
	}

	public Object getNmTabelaNivelSalarial() {
		return nmTabelaNivelSalarial;
	}
}
