package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

public class EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView {
	private Object cpf;
	private Object matricula;

	public Object getCpf() {
		return cpf;
	}

	public Object getMatricula() {
		return matricula;
	}
}
