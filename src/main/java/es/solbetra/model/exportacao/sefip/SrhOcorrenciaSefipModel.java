package es.solbetra.model.exportacao.sefip;

public class SrhOcorrenciaSefipModel {
	private String codigo;
	private Object nome;
	private Integer idOcorrenciaSefip;

	public String getCodigo() {
		return codigo;
	}

	public Object getNome() {
		return nome;
	}

	public Integer getIdOcorrenciaSefip() {
		return idOcorrenciaSefip;
	}

	public void setIdOcorrenciaSefip(Integer idOcorrenciaSefip) {
		this.idOcorrenciaSefip = idOcorrenciaSefip;
	}
}
