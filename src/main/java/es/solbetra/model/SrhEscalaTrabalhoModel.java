package es.solbetra.model;

public class SrhEscalaTrabalhoModel {
	private String descricao;
	private Object tpEscalaTrabalho;
	private Integer quantidadeDias;
	private Integer idEscalaTrabalho;

	public void setIdEscalaTrabalho(Integer idEscalaTrabalho) {
		this.idEscalaTrabalho = idEscalaTrabalho;
	}

	public String getDescricao() {
		return descricao;
	}

	public Object getTpEscalaTrabalho() {
		return tpEscalaTrabalho;
	}

	public Integer getQuantidadeDias() {
		return quantidadeDias;
	}

	public Integer getIdEscalaTrabalho() {
		return idEscalaTrabalho;
	}
}
