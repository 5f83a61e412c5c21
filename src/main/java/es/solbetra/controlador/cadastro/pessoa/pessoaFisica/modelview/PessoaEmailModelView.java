/*
 * One e-mail row of a person, holding the address, a type id, a TpSimNaoType principal marker that
 * may be null, and the TpActionType for the row.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview;

import es.base.TpActionType;
import es.solbetra.types.TpSimNaoType;

public class PessoaEmailModelView {
	private TpActionType tpAction;
	private String email;
	private Integer idTipoEmail;
	private TpSimNaoType principal;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public String getEmail() {
		return email;
	}

	public Integer getIdTipoEmail() {
		return idTipoEmail;
	}

	public TpSimNaoType getPrincipal() {
		return principal;
	}
}
