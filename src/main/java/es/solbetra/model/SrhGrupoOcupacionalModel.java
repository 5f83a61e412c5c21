package es.solbetra.model;

public class SrhGrupoOcupacionalModel {
	private Integer codGrupo;
	private String nmGrupo;

	public Integer getCodGrupo() {
		return codGrupo;
	}

	public String getNmGrupo() {
		return nmGrupo;
	}
}
