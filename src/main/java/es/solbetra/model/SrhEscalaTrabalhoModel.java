package es.solbetra.model;

import es.solbetra.types.TpEscalaTrabalhoType;

public class SrhEscalaTrabalhoModel {
	private String descricao;
	private TpEscalaTrabalhoType tpEscalaTrabalho;
	private Integer quantidadeDias;
	private Integer idEscalaTrabalho;

	public void setIdEscalaTrabalho(Integer idEscalaTrabalho) {
		this.idEscalaTrabalho = idEscalaTrabalho;
	}

	public String getDescricao() {
		return descricao;
	}

	public TpEscalaTrabalhoType getTpEscalaTrabalho() {
		return tpEscalaTrabalho;
	}

	public Integer getQuantidadeDias() {
		return quantidadeDias;
	}

	public Integer getIdEscalaTrabalho() {
		return idEscalaTrabalho;
	}
}
