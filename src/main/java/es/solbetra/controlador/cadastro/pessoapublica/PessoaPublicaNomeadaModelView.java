/*
 * Carries one registration accumulated with the person being edited: its number, the holder's
 * name, the link row's id and the action flag.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.SrhAcumulaPessoaPublicaNomeadaModel;

public class PessoaPublicaNomeadaModelView {
	private TpActionType tpAction;
	private Integer matricula;
	private Integer idAcumulaPessoaPublicaNomeada;
	private String nome;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public PessoaPublicaNomeadaModelView() {
	}

	/**
	 * The registration the person accumulates with: the record's pessoaPublica side (the
	 * nomeada side is the person being edited).
	 */
	public PessoaPublicaNomeadaModelView(SrhAcumulaPessoaPublicaNomeadaModel model) {
		this.idAcumulaPessoaPublicaNomeada = model.getIdAcumulaPessoaPublicaNomeada();
		// Loaded rows start as IGNORE, so the save leaves them alone unless the screen changes the
		// action.
		this.tpAction = TpActionType.IGNORE;
		// The number is kept even when the natural person is missing; only the name then stays
		// null.
		if (model.getPessoaPublica() != null) {
			this.matricula = model.getPessoaPublica().getMatricula();
			if (model.getPessoaPublica().getPessoaFisica() != null) {
				this.nome = model.getPessoaPublica().getPessoaFisica().getNome();
			}
		}
	}

	public Integer getIdAcumulaPessoaPublicaNomeada() {
		return idAcumulaPessoaPublicaNomeada;
	}

	public String getNome() {
		return nome;
	}
}
