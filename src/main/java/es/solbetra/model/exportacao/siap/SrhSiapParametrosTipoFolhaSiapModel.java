/*
 * Maps the SRH_SIAPPARAMETROSTIPOFOLHASIAP table to a parameter row that carries
 * codEntidadeServidor. The calculation-type rows linked to it are read through a one-to-many list.
 */
package es.solbetra.model.exportacao.siap;

import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_SIAPPARAMETROSTIPOFOLHASIAP database table.
 */
@Entity
@Table(name = "SRH_SIAPPARAMETROSTIPOFOLHASIAP")
public class SrhSiapParametrosTipoFolhaSiapModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhSiapParametrosTipoFolhaSiapModel")
	@GenericGenerator(name = "inc_SrhSiapParametrosTipoFolhaSiapModel", strategy = "increment")
	private Integer idSiapParametrosTipoFolhaSiap;

	/**
	 * This is the inverse side, mapped by siapParametrosTipoFolhaSiap on the child. Adding or
	 * removing list items does not change the foreign key; only the child's field does.
	 * One-to-many loads lazily by default.
	 */
	@OneToMany(mappedBy = "siapParametrosTipoFolhaSiap")
	private List<SrhSiapParametrosTipoCalculoModel> tiposDeCalculo;

	private Integer codEntidadeServidor;

	public List<SrhSiapParametrosTipoCalculoModel> getTiposDeCalculo() {
		return tiposDeCalculo;
	}

	public Integer getCodEntidadeServidor() {
		return codEntidadeServidor;
	}

	public Integer getIdSiapParametrosTipoFolhaSiap() {
		return idSiapParametrosTipoFolhaSiap;
	}

	public void setIdSiapParametrosTipoFolhaSiap(Integer idSiapParametrosTipoFolhaSiap) {
		this.idSiapParametrosTipoFolhaSiap = idSiapParametrosTipoFolhaSiap;
	}
}
