/*
 * Maps one row of SRH_PROVISAOVERBA, linking a verba and a provision configuration under a
 * provision type. Because @Id sits on a field, Hibernate uses field access. So verba, tipoProvisao
 * and provisaoConfig are filled straight from the row, even though none of them has a setter.
 */
package es.solbetra.model;

import es.solbetra.types.TipoProvisaoType;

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
 * The persistent class for the SRH_PROVISAOVERBA database table.
 */
@Entity
@Table(name = "SRH_PROVISAOVERBA")
public class SrhProvisaoVerbaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment generator reads the table's current maximum id once, then counts up in
	 * memory. The id is assigned on persist without a database sequence.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhProvisaoVerbaModel")
	@GenericGenerator(name = "inc_SrhProvisaoVerbaModel", strategy = "increment")
	private Integer idProvisaoVerba;

	/**
	 * Lazy many-to-one: getVerba returns a proxy that loads on first use. Touching its data after
	 * the session has closed throws LazyInitializationException.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;

	/**
	 * The constant's position is what gets stored. Reordering TipoProvisaoType, or inserting a
	 * constant before existing ones, changes what every saved row means.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoProvisaoType tipoProvisao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPROVISAOCONFIGEXERCICIO")
	private SrhProvisaoConfigExercicioModel provisaoConfig;

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public TipoProvisaoType getTipoProvisao() {
		return tipoProvisao;
	}

	public Integer getIdProvisaoVerba() {
		return idProvisaoVerba;
	}

	public void setIdProvisaoVerba(Integer idProvisaoVerba) {
		this.idProvisaoVerba = idProvisaoVerba;
	}
}
