package es.solbetra.model.exportacao.sefip;

public class SrhCategoriaTrabSefipModel {
	private String nome;
	private Integer codigo;
	private Integer idCategoriaTrabSefip;

	public String getNome() {
		return nome;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public Integer getIdCategoriaTrabSefip() {
		return idCategoriaTrabSefip;
	}

	public void setIdCategoriaTrabSefip(Integer idCategoriaTrabSefip) {
		this.idCategoriaTrabSefip = idCategoriaTrabSefip;
	}
}
