/*
 * Maps the SRH_CONFIGURACAOFONTERECURSOSIOPE table, which pairs an accounting resource source with
 * a SIOPE code and description for one entity through CODENTIDADE. No field has a setter, so rows
 * are read as JPA loads them.
 */
package es.solbetra.model.exportacao.siope;

import es.model.scp55.model.Scp55FonteRecursoModel;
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
 * Vínculo de uma fonte de recurso da contabilidade com o código de recurso informado ao SIOPE.
 */
@Entity
@Table(name = "SRH_CONFIGURACAOFONTERECURSOSIOPE")
public class SrhConfiguracaoFonteRecursoSiopeModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhConfiguracaoFonteRecursoSiopeModel")
	@GenericGenerator(name = "inc_SrhConfiguracaoFonteRecursoSiopeModel", strategy = "increment")
	private Integer idConfiguracaoFonteRecursoSiope;

	/**
	 * Lazy link to the resource source row by IDFONTERECURSO. Reading it needs an open persistence
	 * session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	/**
	 * The SIOPE code and description are plain strings stored beside the linked source, in their
	 * own columns, rather than taken from it.
	 */
	private String codigoFonteRecursoSiope;

	private String descricaoFonteRecursoSiope;

	/**
	 * This field has no getter or setter here, but JPA still maps and loads it through the field.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdConfiguracaoFonteRecursoSiope() {
		return idConfiguracaoFonteRecursoSiope;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}

	public String getCodigoFonteRecursoSiope() {
		return codigoFonteRecursoSiope;
	}

	public String getDescricaoFonteRecursoSiope() {
		return descricaoFonteRecursoSiope;
	}
}
