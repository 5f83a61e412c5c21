/*
 * Maps the SRH_CONFIGURACAOLOCALSIOPE table, which pairs an accounting place-of-exercise row with
 * a SIOPE code and description for one entity. Unlike the resource-source configuration, every
 * field has a setter, so code can create and edit these rows. The entity can be set but has no
 * getter in this class.
 */
package es.solbetra.model.exportacao.siope;

import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CONFIGURACAOLOCALSIOPE database table.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOLOCALSIOPE")
public class SrhConfiguracaoLocalSiopeModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoLocalSiopeModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoLocalSiopeModel", strategy = "increment")
	private Integer idConfiguracaoLocalSiope;

	/**
	 * Lazy link by IDLOCALEXERCICIO. The row is fetched on first access, which needs an open
	 * persistence session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLOCALEXERCICIO")
	private Scp55LocalExercicioModel localExercicio;

	/**
	 * The code is kept as a String, so any leading zeros stay as entered.
	 */
	private String codigoLocalSiope;

	private String descricaoLocalSiope;

	/**
	 * This is set through setEntidade but never read back in this class. JPA writes its key to
	 * CODENTIDADE on save.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Scp55LocalExercicioModel getLocalExercicio() {
		return localExercicio;
	}

	public String getCodigoLocalSiope() {
		return codigoLocalSiope;
	}

	public String getDescricaoLocalSiope() {
		return descricaoLocalSiope;
	}

	public void setLocalExercicio(Scp55LocalExercicioModel localExercicio) {
		this.localExercicio = localExercicio;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setCodigoLocalSiope(String codigoLocalSiope) {
		this.codigoLocalSiope = codigoLocalSiope;
	}

	public void setDescricaoLocalSiope(String descricaoLocalSiope) {
		this.descricaoLocalSiope = descricaoLocalSiope;
	}

	public Integer getIdConfiguracaoLocalSiope() {
		return idConfiguracaoLocalSiope;
	}

	public void setIdConfiguracaoLocalSiope(Integer idConfiguracaoLocalSiope) {
		this.idConfiguracaoLocalSiope = idConfiguracaoLocalSiope;
	}
}
