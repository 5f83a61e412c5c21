package es.solbetra.model;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "SRH_GRUPOPESSOAPUBLICA")
public class SrhGrupoPessoaPublicaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhGrupoPessoaPublicaModel")
	@GenericGenerator(name = "inc_SrhGrupoPessoaPublicaModel", strategy = "increment")
	private Integer idGrupoPessoaPublica;

	private String descricaoGrupo;

	@OneToMany(mappedBy = "grupoPessoaPublica")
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
