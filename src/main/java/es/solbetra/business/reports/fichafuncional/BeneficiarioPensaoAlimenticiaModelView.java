/*
 * Holds one alimony beneficiary of the employee record as text: name, kinship description, and
 * start and end already in string form, each stored and returned unchanged, null until set.
 */
package es.solbetra.business.reports.fichafuncional;

public class BeneficiarioPensaoAlimenticiaModelView {
	private String fim;
	private String nome;
	private String inicio;
	private String descricaoGrauParentesco;

	public void setFim(String fim) {
		this.fim = fim;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setInicio(String inicio) {
		this.inicio = inicio;
	}

	public void setDescricaoGrauParentesco(String descricaoGrauParentesco) {
		this.descricaoGrauParentesco = descricaoGrauParentesco;
	}

	public String getFim() {
		return fim;
	}

	public String getNome() {
		return nome;
	}

	public String getInicio() {
		return inicio;
	}

	public String getDescricaoGrauParentesco() {
		return descricaoGrauParentesco;
	}
}
