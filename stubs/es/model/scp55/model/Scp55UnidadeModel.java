package es.model.scp55.model;

/**
 * Stand-in for outside code (es.model.scp55.model).
 */
public class Scp55UnidadeModel {
	private Scp55OrgaoModel orgao;
	private String identificacaoUnidade;
	private String nome;
	private Integer idUnidade;
	private Integer codUnidade;

	public Scp55OrgaoModel getOrgao() {
		return orgao;
	}

	public String getIdentificacaoUnidade() {
		return identificacaoUnidade;
	}

	public String getNome() {
		return nome;
	}

	public void setIdUnidade(Integer idUnidade) {
		this.idUnidade = idUnidade;
	}

	public Integer getIdUnidade() {
		return idUnidade;
	}

	public Integer getCodUnidade() {
		return codUnidade;
	}
}
