package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55OrgaoModel {
	private Integer idOrgao;
	private String nome;
	private Integer codOrgao;

	public Integer getIdOrgao() {
		return idOrgao;
	}

	public String getNome() {
		return nome;
	}

	public Integer getCodOrgao() {
		return codOrgao;
	}
}
