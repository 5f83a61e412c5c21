package es.solbetra.model;

public class SrhTipoAposentadoriaModel {
	private Object codigo;
	private Object descricao;
	private Object idTipoAposentadoria;

	public void setIdTipoAposentadoria(Object idTipoAposentadoria) {
		this.idTipoAposentadoria = idTipoAposentadoria;
	}

	public Object getCodigo() {
		return codigo;
	}

	public Object getDescricao() {
		return descricao;
	}
}
