package es.solbetra.business.reports.fichafuncional;

public class BeneficiarioPensaoAlimenticiaModelView {
	private String fim;
	private String nome;
	private Object inicio;
	private Object descricaoGrauParentesco;

	public void setFim(String fim) {
		this.fim = fim;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setInicio(Object inicio) {
		this.inicio = inicio;
	}

	public void setDescricaoGrauParentesco(Object descricaoGrauParentesco) {
		this.descricaoGrauParentesco = descricaoGrauParentesco;
	}
}
