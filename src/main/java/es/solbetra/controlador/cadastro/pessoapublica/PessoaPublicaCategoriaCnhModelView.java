/*
 * Carries one CNH category of a public person: row id, category id and name, and the row's action
 * flag. It has setters only, so none of its own code ever reads these values.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;

public class PessoaPublicaCategoriaCnhModelView {
	private Integer idPessoaCategoriaCnh;
	private TpActionType tpAction;
	private Integer idCategoriaCnh;
	private String nmCategoria;

	public void setIdPessoaCategoriaCnh(Integer idPessoaCategoriaCnh) {
		this.idPessoaCategoriaCnh = idPessoaCategoriaCnh;
	}

	public void setTpAction(TpActionType tpAction) {
		this.tpAction = tpAction;
	}

	public void setIdCategoriaCnh(Integer idCategoriaCnh) {
		this.idCategoriaCnh = idCategoriaCnh;
	}

	public void setNmCategoria(String nmCategoria) {
		this.nmCategoria = nmCategoria;
	}
}
