/*
 * Maps SRH_INTERVALOJORNADATRABALHO, one break inside a SrhJornadaTrabalhoModel, linked by
 * IDJORNADATRABALHO and listed in the schedule's intervaloJornadaTrabalhoCollection.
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
 * The persistent class for the SRH_INTERVALOJORNADATRABALHO database table.
 */
@Entity
@Table(name = "SRH_INTERVALOJORNADATRABALHO")
public class SrhIntervaloJornadaTrabalhoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhIntervaloJornadaTrabalhoModel")
	@GenericGenerator(name = "inc_SrhIntervaloJornadaTrabalhoModel", strategy = "increment")
	private Integer idIntervaloJornadaTrabalho;

	/**
	 * Start and end are plain strings, so no format or ordering check happens here; comparing them
	 * as times needs parsing by the caller.
	 */
	private String horaInicio;

	private String horaFim;

	/**
	 * Owning side of the schedule's interval collection; this class has no getter or setter for
	 * it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDJORNADATRABALHO")
	private SrhJornadaTrabalhoModel jornadaTrabalho;

	public String getHoraInicio() {
		return horaInicio;
	}

	public String getHoraFim() {
		return horaFim;
	}

	public Integer getIdIntervaloJornadaTrabalho() {
		return idIntervaloJornadaTrabalho;
	}

	public void setIdIntervaloJornadaTrabalho(Integer idIntervaloJornadaTrabalho) {
		this.idIntervaloJornadaTrabalho = idIntervaloJornadaTrabalho;
	}
}
