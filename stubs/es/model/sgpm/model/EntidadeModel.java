package es.model.sgpm.model;

import es.brucutu.utils.TreatString;
import es.model.sgpm.types.TipoEntidadeType;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Stand-in for the shared registry's entity (the public body whose payroll is kept).
 */
@Entity
@Table(name = "ENTIDADE")
public class EntidadeModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer codEntidade;

	private String nome;

	private String cnpj;

	@Enumerated(EnumType.ORDINAL)
	private TipoEntidadeType tipoEntidade;

	private Integer codEntidadeTce;

	private byte[] imagemBrasao;

	@OneToMany(mappedBy = "entidade")
	private List<ExercicioModel> exercicioCollection;

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public void setCodEntidade(Integer codEntidade) {
		this.codEntidade = codEntidade;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public TipoEntidadeType getTipoEntidade() {
		return tipoEntidade;
	}

	public Integer getCodEntidadeTce() {
		return codEntidadeTce;
	}

	public byte[] getImagemBrasao() {
		return imagemBrasao;
	}

	public List<ExercicioModel> getExercicioCollection() {
		return exercicioCollection;
	}

	/** True for the entities of the municipality of Toledo, told by the entity's name. */
	public boolean ehToledo() {
		return nome != null && TreatString.deleteAccents(nome).toUpperCase().matches(".*\\bTOLEDO\\b.*");
	}
}
