/*
 * Holds the término of a pensionista's pension: its end date, the reason and the
 * SrhPensionistaModel joined through IDPENSIONISTA. The date can be changed through setDtTermino.
 * getDataTerminoFormatada and estaAtivaNaData both read it and return null or false while it is
 * null.
 */
package es.solbetra.model.lancamento;

import es.brucutu.utils.TreatDate;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.types.TpMotivoTerminoPensaoType;

import java.io.Serializable;
import java.util.Date;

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
 * The persistent class for the SRH_TERMINOPENSAO database table.
 */
@Entity
@Table(name = "SRH_TERMINOPENSAO")
public class SrhTerminoPensaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhTerminoPensaoModel")
	@GenericGenerator(name = "inc_SrhTerminoPensaoModel", strategy = "increment")
	private Integer idTerminoPensao;

	private Date dtTermino;

	/**
	 * Persisted as the ordinal of TpMotivoTerminoPensaoType, so that enum's constant order must
	 * stay fixed for stored rows to keep their reason.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpMotivoTerminoPensaoType tipoMotivoTerminoPensao;

	/**
	 * Lazy: getPensionista returns a proxy whose data loads on first use, which needs an open
	 * Hibernate session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPENSIONISTA")
	private SrhPensionistaModel pensionista;

	public Date getDtTermino() {
		return dtTermino;
	}

	/** "dd/MM/yyyy". */
	public String getDataTerminoFormatada() {
		return dtTermino == null ? null : TreatDate.formatar(dtTermino);
	}

	public TpMotivoTerminoPensaoType getTipoMotivoTerminoPensao() {
		return tipoMotivoTerminoPensao;
	}

	public void setDtTermino(Date dtTermino) {
		this.dtTermino = dtTermino;
	}

	/** True when the término is in effect on the date: it happened on that day or before. */
	public boolean estaAtivaNaData(Date date) {
		// Null on either side gives false. Otherwise, an adjusted end date at the same instant as
		// date, or earlier, counts as in effect; an end date after it gives false.
		return dtTermino != null && date != null && !TreatDate.ajustaHoraParaZeroHoras(dtTermino).after(date);
	}

	public Integer getIdTerminoPensao() {
		return idTerminoPensao;
	}

	public void setIdTerminoPensao(Integer idTerminoPensao) {
		this.idTerminoPensao = idTerminoPensao;
	}

	public SrhPensionistaModel getPensionista() {
		return pensionista;
	}
}
