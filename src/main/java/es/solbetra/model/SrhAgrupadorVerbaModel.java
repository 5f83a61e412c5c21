/*
 * Maps one membership row between an agrupador and a verba, so a verba in several agrupadores has
 * one row per pair. The class has getters but no setters.
 */
package es.solbetra.model;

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
 * The persistent class for the SRH_AGRUPADORVERBA database table: a verba that belongs to an
 * agrupador.
 */
@Entity
@Table(name = "SRH_AGRUPADORVERBA")
public class SrhAgrupadorVerbaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAgrupadorVerbaModel")
	@GenericGenerator(name = "inc_SrhAgrupadorVerbaModel", strategy = "increment")
	private Integer idAgrupadorVerba;

	/**
	 * Both references are lazy, so reading agrupador or verba after the Hibernate session has
	 * closed can throw instead of loading.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAGRUPADOR")
	private SrhAgrupadorModel agrupador;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	public Integer getIdAgrupadorVerba() {
		return idAgrupadorVerba;
	}

	public SrhAgrupadorModel getAgrupador() {
		return agrupador;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}
}
