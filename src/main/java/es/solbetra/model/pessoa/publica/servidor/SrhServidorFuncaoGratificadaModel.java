package es.solbetra.model.pessoa.publica.servidor;

public class SrhServidorFuncaoGratificadaModel {
	private SrhServidorModel servidor;

	public SrhServidorModel getServidor() {
		return servidor;
	}
}
