package es.solbetra.model;

public class SrhTipoAposentadoriaModel {
	private Object codigo;
	private String descricao;
	private Object idTipoAposentadoria;

	public void setIdTipoAposentadoria(Object idTipoAposentadoria) {
		this.idTipoAposentadoria = idTipoAposentadoria;
	}

	public Object getCodigo() {
		return codigo;
	}

	public String getDescricao() {
		return descricao;
	}
}
