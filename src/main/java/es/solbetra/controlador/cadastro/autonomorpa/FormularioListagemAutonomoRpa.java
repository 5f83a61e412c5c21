/*
 * Filter for listing AutonomoRpa records by person code and period; both fields are read-only
 * here.
 */
package es.solbetra.controlador.cadastro.autonomorpa;

import es.brucutu.model.Periodo;

public class FormularioListagemAutonomoRpa {
	private Integer codPessoa;
	private Periodo periodo;

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public Periodo getPeriodo() {
		return periodo;
	}
}
