package es.solbetra.model.ato;

import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_TIPOMOVIMENTOCARGO database table: the kind of act that moves
 * a cargo (creation, extinction...), identified by its number.
 */
@Entity
@Table(name = "SRH_TIPOMOVIMENTOCARGO")
public class SrhTipoMovimentoCargoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhTipoMovimentoCargoModel")
	@GenericGenerator(name = "inc_SrhTipoMovimentoCargoModel", strategy = "increment")
	private Integer idTipoMovimentoCargo;

	/**
	 * This is the number of the movement kind, distinct from the generated id. Being an Integer,
	 * it may be null.
	 */
	private Integer nrTipoMovimentoCargo;

	/**
	 * This class offers no way to change a row; Hibernate fills the fields directly.
	 */
	public Integer getIdTipoMovimentoCargo() {
		return idTipoMovimentoCargo;
	}

	public Integer getNrTipoMovimentoCargo() {
		return nrTipoMovimentoCargo;
	}
}
