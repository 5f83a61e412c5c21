package es.solbetra.model;

import java.util.List;

public class SrhGrupoPessoaPublicaModel {
	private String descricaoGrupo;
	private Integer idGrupoPessoaPublica;
	private List<SrhGrupoPessoaPublicaItemModel> listGrupoPessoaPublicaItem;

	public String getDescricaoGrupo() {
		return descricaoGrupo;
	}

	public void setIdGrupoPessoaPublica(Integer idGrupoPessoaPublica) {
		this.idGrupoPessoaPublica = idGrupoPessoaPublica;
	}

	public Integer getIdGrupoPessoaPublica() {
		return idGrupoPessoaPublica;
	}

	public List<SrhGrupoPessoaPublicaItemModel> getListGrupoPessoaPublicaItem() {
		return listGrupoPessoaPublicaItem;
	}
}
