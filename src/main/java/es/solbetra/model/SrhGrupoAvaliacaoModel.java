package es.solbetra.model;

public class SrhGrupoAvaliacaoModel {
	private String descricao;
	private Object idGrupoAvaliacao;
	private Object codigo;

	public String getDescricao() {
		return descricao;
	}

	public Object getIdGrupoAvaliacao() {
		return idGrupoAvaliacao;
	}

	public void setIdGrupoAvaliacao(Object idGrupoAvaliacao) {
		this.idGrupoAvaliacao = idGrupoAvaliacao;
	}

	public Object getCodigo() {
		return codigo;
	}
}
