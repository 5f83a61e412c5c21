/*
 * Maps SRH_MOTIVORESCISAOTRCTVERBANAOCALCULAR, where each row pairs a SrhMotivoRescisaoTrctModel
 * with a SrhVerbaModel through IDMOTIVOTRCT and IDVERBA. Both links are read-only in this class;
 * only the key has a setter.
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
 * The persistent class for the SRH_MOTIVORESCISAOTRCTVERBANAOCALCULAR database table.
 */
@Entity
@Table(name = "SRH_MOTIVORESCISAOTRCTVERBANAOCALCULAR")
public class SrhMotivoRescisaoTrctVerbaNaoCalcularModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Key assigned by Hibernate's increment strategy, counting up in memory from the highest
	 * stored id.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhMotivoRescisaoTrctVerbaNaoCalcularModel")
	@GenericGenerator(name = "inc_SrhMotivoRescisaoTrctVerbaNaoCalcularModel", strategy = "increment")
	private Integer idMotivoRescisaoTrctVerbaNaoCalcular;

	/**
	 * Lazy links: following getMotivoTrct or getVerba outside the loading session may reach an
	 * uninitialised proxy.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDMOTIVOTRCT")
	private SrhMotivoRescisaoTrctModel motivoTrct;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDVERBA")
	private SrhVerbaModel verba;


	public SrhMotivoRescisaoTrctModel getMotivoTrct() {
		return motivoTrct;
	}

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public Integer getIdMotivoRescisaoTrctVerbaNaoCalcular() {
		return idMotivoRescisaoTrctVerbaNaoCalcular;
	}

	public void setIdMotivoRescisaoTrctVerbaNaoCalcular(Integer idMotivoRescisaoTrctVerbaNaoCalcular) {
		this.idMotivoRescisaoTrctVerbaNaoCalcular = idMotivoRescisaoTrctVerbaNaoCalcular;
	}
}
