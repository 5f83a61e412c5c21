package es.solbetra.business.verba;

public class VerbaAlternativaPessoaPublicaModelView {
	private boolean selecionado;
	private Integer idVerba;

	public boolean isSelecionado() {
		return selecionado;
	}

	public Integer getIdVerba() {
		return idVerba;
	}
}
