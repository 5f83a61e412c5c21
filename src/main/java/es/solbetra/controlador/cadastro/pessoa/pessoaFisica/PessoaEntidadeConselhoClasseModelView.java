/*
 * Holds one council registration row for a person: the council type code, the registration number
 * as text, and the TpActionType that tags the row; the fields are exposed through getters only.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica;

import es.base.TpActionType;

public class PessoaEntidadeConselhoClasseModelView {
	private TpActionType tpAction;
	private Integer codTipoEntidadeClasse;
	private String codRegistroClasse;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getCodTipoEntidadeClasse() {
		return codTipoEntidadeClasse;
	}

	public String getCodRegistroClasse() {
		return codRegistroClasse;
	}
}
