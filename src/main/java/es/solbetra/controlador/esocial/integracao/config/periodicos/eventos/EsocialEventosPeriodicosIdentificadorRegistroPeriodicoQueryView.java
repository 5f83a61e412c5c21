package es.solbetra.controlador.esocial.integracao.config.periodicos.eventos;

/**
 * CPF and matrícula of a periodic record already generated for a period; filled by the
 * "SELECT new" of EsocialEventosPeriodicosBO (cpf, matricula).
 */
public class EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView {
	private String cpf;
	private Integer matricula;

	/**
	 * The parameter types and order must match the constructor expression of the query, or the
	 * query fails when it runs.
	 */
	public EsocialEventosPeriodicosIdentificadorRegistroPeriodicoQueryView(String cpf, Integer matricula) {
		this.cpf = cpf;
		this.matricula = matricula;
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getMatricula() {
		return matricula;
	}
}
