package es.solbetra.model;

public class SrhAdicionalTempoServicoModel {
	private Integer idAdicionalTempoServico;
	private String codigo;

	public Integer getIdAdicionalTempoServico() {
		return idAdicionalTempoServico;
	}

	public void setIdAdicionalTempoServico(Integer idAdicionalTempoServico) {
		this.idAdicionalTempoServico = idAdicionalTempoServico;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
}
