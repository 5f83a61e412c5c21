/*
 * Maps to SRH_CARGOPLANTAO a row that marks one SrhCargoModel through IDCARGO, with only an
 * increment id besides; the cargo can be read but not set here.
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
 * The persistent class for the SRH_CARGOPLANTAO database table.
 */
@Entity
@Table(name = "SRH_CARGOPLANTAO")
public class SrhCargoPlantaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhCargoPlantaoModel")
	@GenericGenerator(name = "inc_SrhCargoPlantaoModel", strategy = "increment")
	private Integer idCargoPlantao;

	/**
	 * Lazy, so getCargo returns a proxy that loads the cargo on first use.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCARGO")
	private SrhCargoModel cargo;

	public Integer getIdCargoPlantao() {
		return idCargoPlantao;
	}

	public void setIdCargoPlantao(Integer idCargoPlantao) {
		this.idCargoPlantao = idCargoPlantao;
	}

	public SrhCargoModel getCargo() {
		return cargo;
	}
}
