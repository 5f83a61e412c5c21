package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class BancoModel {
	private Integer codBanco;
	private String razaoSocial;
	private String nome;
	private String digito;

	public Integer getCodBanco() {
		return codBanco;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public String getNome() {
		return nome;
	}

	public void setCodBanco(Integer codBanco) {
		this.codBanco = codBanco;
	}

	public String getDigito() {
		return digito;
	}
}
