/*
 * Turns one position change into a date and a printable position text, taken once from the model
 * in the constructor.
 */
package es.solbetra.business.reports.fichafuncional.dto;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;

import java.util.Date;

/**
 * A change of position (cargo) in the employee record.
 */
public class FichaFuncionalHistoricoCargoDTO {

	private Date dtAlteracao;
	private String cargo;

	public FichaFuncionalHistoricoCargoDTO(SrhPessoaPublicaCargoModel pessoaPublicaCargo) {
		this.dtAlteracao = pessoaPublicaCargo.getDtAlteracaoCargo();
		if (pessoaPublicaCargo.getCargo() != null) {
			// Number and name are joined by " - ", so number 12 with name Analyst gives "12 -
			// Analyst"; with no cargo the text stays null.
			this.cargo = pessoaPublicaCargo.getCargo().getNrCargo() + " - " + pessoaPublicaCargo.getCargo().getNmCargo();
		}
	}

	public Date getDtAlteracao() {
		return dtAlteracao;
	}

	public String getCargo() {
		return cargo;
	}
}
