/*
 * One alimony beneficiary row of the RRA grid. Rows built from a saved model carry the person's
 * code, the CPF and the formatted value, and are marked IGNORE. Rows from the no-argument
 * constructor start with every field null and the validation flag false.
 */
package es.solbetra.controlador.lancamentorra;

import es.brucutu.utils.TrataNumero;
import es.solbetra.model.movimento.SrhRRAPensaoAlimenticiaModel;
import es.base.TpActionType;

public class RraPensaoAlimenticiaModelView {
	private TpActionType tpAction;
	private Integer nrAnoInicio;
	private Integer nrMesInicio;
	private Integer nrAnoFim;
	private Integer nrMesFim;
	private String cpf;
	private String valorString;
	/**
	 * This is set only through its setter and is not filled by either constructor.
	 */
	private Integer idTemporarioParaValidarLista;
	/**
	 * A primitive, so it is false unless something sets it.
	 */
	private boolean deveValidarRegistro;
	private Integer codPessoa;

	public RraPensaoAlimenticiaModelView() {
	}

	/**
	 * A saved alimony beneficiary of the RRA, with the value as the screen shows it.
	 */
	public RraPensaoAlimenticiaModelView(SrhRRAPensaoAlimenticiaModel model) {
		// Saved rows start as IGNORE. Rows from the no-argument constructor have a null action
		// instead.
		this.tpAction = TpActionType.IGNORE;
		// The person code and CPF stay null when the entry has no physical person.
		if (model.getPessoaFisica() != null) {
			this.codPessoa = model.getPessoaFisica().getCodPessoa();
			this.cpf = model.getPessoaFisica().getCpf();
		}
		// The value is turned into a double before TrataNumero.formatMoney formats it; a null
		// value leaves the text null. This constructor does not copy the period fields, so they
		// stay null.
		this.valorString = model.getValor() == null ? null : TrataNumero.formatMoney(model.getValor().doubleValue());
	}

	public void setIdTemporarioParaValidarLista(Integer idTemporarioParaValidarLista) {
		this.idTemporarioParaValidarLista = idTemporarioParaValidarLista;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getNrAnoInicio() {
		return nrAnoInicio;
	}

	public Integer getNrMesInicio() {
		return nrMesInicio;
	}

	public Integer getNrAnoFim() {
		return nrAnoFim;
	}

	public Integer getNrMesFim() {
		return nrMesFim;
	}

	public String getCpf() {
		return cpf;
	}

	public String getValorString() {
		return valorString;
	}

	public Integer getIdTemporarioParaValidarLista() {
		return idTemporarioParaValidarLista;
	}

	public boolean isDeveValidarRegistro() {
		return deveValidarRegistro;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}
}
