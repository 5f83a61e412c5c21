/*
 * Holds a provisão configuration for one exercício of an entidade: its type, its starting and
 * ending competências, the cargos it covers, the verbas it uses and the verbas it excludes. The
 * three collections are inverse sides, each mapped by a provisaoConfig field on its child class,
 * so their contents follow the children's foreign keys. Getters expose them as loaded. Only the id
 * and the entidade have setters.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.types.TipoConfiguracaoProvisaoType;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_PROVISAOCONFIGEXERCICIO database table.
 */
@Entity
@Table(name = "SRH_PROVISAOCONFIGEXERCICIO")
public class SrhProvisaoConfigExercicioModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhProvisaoConfigExercicioModel")
	@GenericGenerator(name = "inc_SrhProvisaoConfigExercicioModel", strategy = "increment")
	private Integer idProvisaoConfigExercicio;

	/**
	 * Because this is a Set, two cargo rows that are equal under
	 * SrhProvisaoConfigExercicioCargoModel's equals and hashCode collapse into one element.
	 */
	@OneToMany(mappedBy = "provisaoConfig")
	private Set<SrhProvisaoConfigExercicioCargoModel> provisaoConfigCargos;

	@OneToMany(mappedBy = "provisaoConfig")
	private List<SrhProvisaoVerbaNaoCalcularModel> listVerbaNaoCalcular;

	@OneToMany(mappedBy = "provisaoConfig")
	private List<SrhProvisaoVerbaModel> listVerbas;

	/**
	 * These are lazy links on IDCOMPETENCIAFINAL and IDCOMPETENCIAINICIAL, and nothing here checks
	 * that the initial competência comes before the final one.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAFINAL")
	private SrhCompetenciaModel competenciaFinal;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIAINICIAL")
	private SrhCompetenciaModel competenciaInicial;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * The column stores the position of each TipoConfiguracaoProvisaoType constant, so reordering
	 * that enum changes existing rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoConfiguracaoProvisaoType tipoConfiguracao;

	private Integer exercicio;

	public Set<SrhProvisaoConfigExercicioCargoModel> getProvisaoConfigCargos() {
		return provisaoConfigCargos;
	}

	public List<SrhProvisaoVerbaNaoCalcularModel> getListVerbaNaoCalcular() {
		return listVerbaNaoCalcular;
	}

	public List<SrhProvisaoVerbaModel> getListVerbas() {
		return listVerbas;
	}

	public SrhCompetenciaModel getCompetenciaFinal() {
		return competenciaFinal;
	}

	public SrhCompetenciaModel getCompetenciaInicial() {
		return competenciaInicial;
	}

	public Integer getIdProvisaoConfigExercicio() {
		return idProvisaoConfigExercicio;
	}

	public void setIdProvisaoConfigExercicio(Integer idProvisaoConfigExercicio) {
		this.idProvisaoConfigExercicio = idProvisaoConfigExercicio;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public TipoConfiguracaoProvisaoType getTipoConfiguracao() {
		return tipoConfiguracao;
	}

	public Integer getExercicio() {
		return exercicio;
	}
}
