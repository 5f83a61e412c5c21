/*
 * Maps one row of SRH_REINTEGRACAOMATRICULA, which links back to the SrhRescisaoModel it answers
 * and records a financial date and a return date. estaAtivaNaData works out from those dates
 * whether the reintegração holds on a given day. SrhRescisaoModel.estaAtivaNaData calls it to tell
 * whether the rescisão is still in effect.
 */
package es.solbetra.model.lancamento;

import es.brucutu.utils.TreatDate;
import es.solbetra.model.BaseSrhModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_REINTEGRACAOMATRICULA database table.
 */
@Entity
@Table(name = "SRH_REINTEGRACAOMATRICULA")
public class SrhReintegracaoMatriculaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhReintegracaoMatriculaModel")
	@GenericGenerator(name = "inc_SrhReintegracaoMatriculaModel", strategy = "increment")
	private Integer idReintegracaoMatricula;

	/**
	 * estaAtivaNaData uses this as the start date whenever dataRetorno is null.
	 */
	private Date dataFinanceira;

	/**
	 * Joined through IDRESCISAO. The rescisão keeps its own IDREINTEGRACAOMATRICULA column, and
	 * the two columns are mapped separately.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDRESCISAO")
	private SrhRescisaoModel rescisao;

	/** The day the servidor returns to work. */
	private Date dataRetorno;

	public Date getDataFinanceira() {
		return dataFinanceira;
	}

	/** True when the servidor is back at work on the date: the return day is on or before it. */
	public boolean estaAtivaNaData(Date date) {
		// Example: with dataRetorno null and dataFinanceira set, the financial date is taken as
		// the start.
		Date inicio = dataRetorno != null ? dataRetorno : dataFinanceira;
		// Returns false when both dates are missing or when the argument is null.
		return inicio != null && date != null && !TreatDate.ajustaHoraParaZeroHoras(inicio).after(date);
	}

	/** "dd/MM/yyyy". */
	public String getDataRetornoFormatada() {
		// Unlike estaAtivaNaData, this does not fall back to dataFinanceira, so a missing return
		// date gives null.
		return dataRetorno == null ? null : TreatDate.formatar(dataRetorno);
	}

	public Integer getIdReintegracaoMatricula() {
		return idReintegracaoMatricula;
	}

	public void setIdReintegracaoMatricula(Integer idReintegracaoMatricula) {
		this.idReintegracaoMatricula = idReintegracaoMatricula;
	}

	public SrhRescisaoModel getRescisao() {
		return rescisao;
	}

	public Date getDataRetorno() {
		return dataRetorno;
	}
}
