/*
 * Holds a licence beneficiary's registration and name, readable only through getters.
 */
package es.solbetra.controlador.lancamento.beneficiariolicenca;

public class BeneficiarioLicencaModelView {
	private Integer matricula;
	private String nome;

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}
}
