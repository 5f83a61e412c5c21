package es.solbetra.model;

import es.solbetra.types.TipoPessoaPublicaType;

public class SrhGrupoPessoaPublicaItemModel {
	private TipoPessoaPublicaType tipoPessoaPublica;

	public TipoPessoaPublicaType getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}
}
