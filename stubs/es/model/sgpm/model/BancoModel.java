package es.model.sgpm.model;

/**
 * Stand-in for outside code (es.model.sgpm.model).
 */
public class BancoModel {
	private Object codBanco;
	private Object razaoSocial;
	private Object nome;
	private String digito;

	public Object getCodBanco() {
		return codBanco;
	}

	public Object getRazaoSocial() {
		return razaoSocial;
	}

	public Object getNome() {
		return nome;
	}

	public void setCodBanco(Object codBanco) {
		this.codBanco = codBanco;
	}

	public String getDigito() {
		return digito;
	}
}
