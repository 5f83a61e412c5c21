/*
 * Maps SRH_MOTIVORESCISAOTRCT, a lookup of termination reasons with a code and a name;
 * SrhMotivoRescisaoTrctVerbaNaoCalcularModel rows refer to it through IDMOTIVOTRCT.
 */
package es.solbetra.model;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_MOTIVORESCISAOTRCT database table.
 */
@Entity
@Table(name = "SRH_MOTIVORESCISAOTRCT")
public class SrhMotivoRescisaoTrctModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhMotivoRescisaoTrctModel")
	@GenericGenerator(name = "inc_SrhMotivoRescisaoTrctModel", strategy = "increment")
	private Integer idMotivoRescisaoTrct;

	/**
	 * Textual code: leading zeros are kept and equality is by string, not number.
	 */
	private String codigo;

	private String nome;

	public Integer getIdMotivoRescisaoTrct() {
		return idMotivoRescisaoTrct;
	}

	public String getCodigo() {
		return codigo;
	}

	public String getNome() {
		return nome;
	}

	public void setIdMotivoRescisaoTrct(Integer idMotivoRescisaoTrct) {
		this.idMotivoRescisaoTrct = idMotivoRescisaoTrct;
	}
}
