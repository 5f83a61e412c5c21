package es.model.sgpm.model;

import es.model.sgpm.types.TipoEntidadeType;
import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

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

	@Transient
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

	public boolean ehToledo() {
		throw new UnsupportedOperationException("GAP");
	}
}
