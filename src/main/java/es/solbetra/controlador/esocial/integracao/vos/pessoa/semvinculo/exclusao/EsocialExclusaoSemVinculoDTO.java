package es.solbetra.controlador.esocial.integracao.vos.pessoa.semvinculo.exclusao;

import es.solbetra.model.esocial.config.ObjetoBaseEnvioEsocial;

/**
 * Exclusion (S-3000) of the registration event of a matrícula: identified by the worker's CPF,
 * the matrícula as sent to eSocial and the SRH matrícula.
 */
public class EsocialExclusaoSemVinculoDTO extends ObjetoBaseEnvioEsocial {
	private String cpfTrab;
	private String matricula;
	private String matriculaSrh;

	/**
	 * Stores the three identifiers as given, without checks. matricula is the eSocial number and
	 * matriculaSrh the internal one, so they must not be swapped.
	 */
	public EsocialExclusaoSemVinculoDTO(String cpfTrab, String matricula, String matriculaSrh) {
		this.cpfTrab = cpfTrab;
		this.matricula = matricula;
		this.matriculaSrh = matriculaSrh;
	}

	public String getCpfTrab() {
		return cpfTrab;
	}

	public String getMatricula() {
		return matricula;
	}

	public String getMatriculaSrh() {
		return matriculaSrh;
	}
}
