package es.solbetra.controlador.cadastro.autonomorpa;

import es.brucutu.model.Periodo;

public class FormularioListagemAutonomoRpa {
	private Object codPessoa;
	private Periodo periodo;

	public Object getCodPessoa() {
		return codPessoa;
	}

	public Periodo getPeriodo() {
		return periodo;
	}
}
