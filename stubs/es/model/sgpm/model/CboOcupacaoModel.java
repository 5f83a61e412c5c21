package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class CboOcupacaoModel {
	private String nrOcupacao;
	private String dsOcupacao;
	private Integer idOcupacao;

	public String getNrOcupacao() {
		return nrOcupacao;
	}

	public String getDsOcupacao() {
		return dsOcupacao;
	}

	public Integer getIdOcupacao() {
		return idOcupacao;
	}

	public String descricaoOcupacao() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setIdOcupacao(Integer idOcupacao) {
		this.idOcupacao = idOcupacao;
	}
}
