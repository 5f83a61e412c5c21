package es.solbetra.model;

public class SrhGrupoReajusteModel {
	private Integer idGrupoReajuste;
	private String descricao;

	public Integer getIdGrupoReajuste() {
		return idGrupoReajuste;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setIdGrupoReajuste(Integer idGrupoReajuste) {
		this.idGrupoReajuste = idGrupoReajuste;
	}
}
