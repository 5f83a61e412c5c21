/*
 * Maps the SRH_SIAPPARAMETROSTIPOCALCULO table. Each row ties one calculation type to a SIAP
 * sheet-type parameter row and forms the many side of the list held by
 * SrhSiapParametrosTipoFolhaSiapModel.
 */
package es.solbetra.model.exportacao.siap;

import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpCalculoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_SIAPPARAMETROSTIPOCALCULO database table.
 */
@Entity
@Table(name = "SRH_SIAPPARAMETROSTIPOCALCULO")
public class SrhSiapParametrosTipoCalculoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhSiapParametrosTipoCalculoModel")
	@GenericGenerator(name = "inc_SrhSiapParametrosTipoCalculoModel", strategy = "increment")
	private Integer idSiapParametrosTipoCalculo;

	/**
	 * ORDINAL stores the constant's position, so reordering or inserting constants in
	 * TpCalculoType changes what existing rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCalculoType tipoCalculo;

	/**
	 * This field owns the link: the IDSIAPPARAMETROSTIPOFOLHASIAP column is written from here, and
	 * the parent's tiposDeCalculo list only mirrors it. It has no getter or setter in this class.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDSIAPPARAMETROSTIPOFOLHASIAP")
	private SrhSiapParametrosTipoFolhaSiapModel siapParametrosTipoFolhaSiap;

	public TpCalculoType getTipoCalculo() {
		return tipoCalculo;
	}

	public Integer getIdSiapParametrosTipoCalculo() {
		return idSiapParametrosTipoCalculo;
	}

	public void setIdSiapParametrosTipoCalculo(Integer idSiapParametrosTipoCalculo) {
		this.idSiapParametrosTipoCalculo = idSiapParametrosTipoCalculo;
	}
}
