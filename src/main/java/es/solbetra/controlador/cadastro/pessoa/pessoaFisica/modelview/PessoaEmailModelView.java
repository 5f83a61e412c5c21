package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview;

import es.base.TpActionType;

public class PessoaEmailModelView {
	private TpActionType tpAction;
	private String email;
	private Integer idTipoEmail;
	private Object principal;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public String getEmail() {
		return email;
	}

	public Integer getIdTipoEmail() {
		return idTipoEmail;
	}

	public Object getPrincipal() {
		return principal;
	}
}
