/*
 * Maps SRH_MOTIVORESCISAOFGTS, a lookup of termination reasons, each with a code and a name; only
 * the key has a setter, so codes and names come as loaded from the database.
 */
package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_MOTIVORESCISAOFGTS database table.
 */
@Entity
@Table(name = "SRH_MOTIVORESCISAOFGTS")
public class SrhMotivoRescisaoFgtsModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhMotivoRescisaoFgtsModel")
	@GenericGenerator(name = "inc_SrhMotivoRescisaoFgtsModel", strategy = "increment")
	private Integer idMotivoRescisaoFgts;

	/**
	 * Kept as a String, so leading zeros survive as written and comparisons are by text, not by
	 * number.
	 */
	private String codigo;

	private String nome;

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdMotivoRescisaoFgts(Integer idMotivoRescisaoFgts) {
		this.idMotivoRescisaoFgts = idMotivoRescisaoFgts;
	}

	public Integer getIdMotivoRescisaoFgts() {
		return idMotivoRescisaoFgts;
	}
}
