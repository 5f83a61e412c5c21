/*
 * JPA entity for one row of SRH_CODIGOSAQUEFGTS, a code with its name. Only the id has a setter,
 * so code and name come from the table.
 */
package es.solbetra.model.codigosaquefgts;

import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_CODIGOSAQUEFGTS database table.
 */
@Entity
@Table(name = "SRH_CODIGOSAQUEFGTS")
public class SrhCodigoSaqueFgtsModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment strategy: ids are counted in memory from the table's highest value.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhCodigoSaqueFgtsModel")
	@GenericGenerator(name = "inc_SrhCodigoSaqueFgtsModel", strategy = "increment")
	private Integer idCodigoSaqueFgts;

	/**
	 * Text column, so codes keep any leading zeros.
	 */
	private String codigo;

	private String nome;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdCodigoSaqueFgts(Integer idCodigoSaqueFgts) {
		this.idCodigoSaqueFgts = idCodigoSaqueFgts;
	}

	public Integer getIdCodigoSaqueFgts() {
		return idCodigoSaqueFgts;
	}
}
