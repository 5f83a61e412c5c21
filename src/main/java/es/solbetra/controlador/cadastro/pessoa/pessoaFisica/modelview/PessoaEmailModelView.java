package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview;

public class PessoaEmailModelView {
	private Object tpAction;
	private String email;
	private Object idTipoEmail;
	private Object principal;

	public Object getTpAction() {
		return tpAction;
	}

	public String getEmail() {
		return email;
	}

	public Object getIdTipoEmail() {
		return idTipoEmail;
	}

	public Object getPrincipal() {
		return principal;
	}
}
