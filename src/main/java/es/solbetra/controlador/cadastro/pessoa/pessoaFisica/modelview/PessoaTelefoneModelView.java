/*
 * Holds one phone row of a person's form: number, ddi, extension, phone type, carrier, contact
 * table and the action flag of the row. The class has getters only, so none of its own code ever
 * sets these fields.
 */
package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.modelview;

import es.base.TpActionType;
import es.solbetra.controlador.cadastro.pessoa.TipoContatoTabelaPessoaType;

public class PessoaTelefoneModelView {
	/**
	 * Action requested for this row, read by whatever saves the phone list.
	 */
	private TpActionType tpAction;
	private String numero;
	private Integer idTipoTelefone;
	private String ddi;
	private String ramal;
	private Integer idOperadoraTelefone;
	private TipoContatoTabelaPessoaType tipoContatoTabelaPessoa;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public String getNumero() {
		return numero;
	}

	public Integer getIdTipoTelefone() {
		return idTipoTelefone;
	}

	public String getDdi() {
		return ddi;
	}

	public String getRamal() {
		return ramal;
	}

	public Integer getIdOperadoraTelefone() {
		return idOperadoraTelefone;
	}

	public TipoContatoTabelaPessoaType getTipoContatoTabelaPessoa() {
		return tipoContatoTabelaPessoa;
	}
}
