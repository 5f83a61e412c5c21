/*
 * Holds one work-schedule entry for a list view: the weekday both as a TpDiaSemanaType and as a
 * number, two identifiers and a TpActionType. It has no logic; through this class tpAction can
 * only be read and numeroDiaSemana can only be written.
 */
package es.solbetra.controlador.cadastro.pessoapublica.modelviewparalista.jornadatrabalho;

import es.base.TpActionType;
import es.solbetra.types.TpDiaSemanaType;

public class JornadaTrabalhoPessoaPublicaModelView {
	private TpDiaSemanaType tpDiaSemana;
	private Integer idJornadaTrabalho;
	private TpActionType tpAction;
	/**
	 * Set and read apart from idJornadaTrabalho, so filling one leaves the other null.
	 */
	private Integer idJornadaTrabPp;
	private Integer numeroDiaSemana;

	public TpDiaSemanaType getTpDiaSemana() {
		return tpDiaSemana;
	}

	public Integer getIdJornadaTrabalho() {
		return idJornadaTrabalho;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdJornadaTrabPp() {
		return idJornadaTrabPp;
	}

	public void setIdJornadaTrabPp(Integer idJornadaTrabPp) {
		this.idJornadaTrabPp = idJornadaTrabPp;
	}

	public void setTpDiaSemana(TpDiaSemanaType tpDiaSemana) {
		this.tpDiaSemana = tpDiaSemana;
	}

	public void setIdJornadaTrabalho(Integer idJornadaTrabalho) {
		this.idJornadaTrabalho = idJornadaTrabalho;
	}

	public void setNumeroDiaSemana(Integer numeroDiaSemana) {
		this.numeroDiaSemana = numeroDiaSemana;
	}
}
