/*
 * Maps one cessão period of a public person: the name of the receiving entity, the cessão type,
 * and the start and end dates. Two checks decide whether the period counts. ehValidoNaCompetencia
 * tests overlap with a whole competência through the Periodo type.
 * isPossuiDataFimIgualOuPosteriorAdataInformada compares the end with one date, day against day.
 * Apart from the id, no field has a setter, so the values come only from the loaded row.
 */
package es.solbetra.model.pessoa.publica;

import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpPessoaPublicaCessaoType;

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
 * The persistent class for the SRH_PESSOAPUBLICACESSAO database table.
 */
@Entity
@Table(name = "SRH_PESSOAPUBLICACESSAO")
public class SrhPessoaPublicaCessaoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPessoaPublicaCessaoModel")
	@GenericGenerator(name = "inc_SrhPessoaPublicaCessaoModel", strategy = "increment")
	private Integer idPessoaPublicaCessao;

	private String nomeEntidadeCessao;

	private Date dataFim;

	private Date dataInicio;

	/**
	 * Stored as the constant's position in TpPessoaPublicaCessaoType. Reordering the constants, or
	 * inserting one before the end, changes what already-stored rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpPessoaPublicaCessaoType tipoCessao;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	public String getNomeEntidadeCessao() {
		return nomeEntidadeCessao;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public TpPessoaPublicaCessaoType getTipoCessao() {
		return tipoCessao;
	}

	/** True when the cessão, from its start to its end (open when none), touches a day of the month. */
	public boolean ehValidoNaCompetencia(Competencia competencia) {
		// Builds a fresh Periodo on each call from the two stored dates. competencia must be
		// non-null, since paraPeriodo is called on it.
		return new Periodo(dataInicio, dataFim).intersectaCom(competencia.paraPeriodo());
	}

	/** True when an end is informed and it falls on the day of the date or after it. */
	public boolean isPossuiDataFimIgualOuPosteriorAdataInformada(Date date) {
		// The null test comes first, so a missing end returns false without calling TreatDate.
		// Example: dataFim of 10 May at 18:00 against a date of 10 May at 09:00. Both move to zero
		// hours on 10 May, the end is not before the date, and the result is true. A dataFim of 9
		// May gives false.
		return dataFim != null && !TreatDate.ajustaHoraParaZeroHoras(dataFim).before(TreatDate.ajustaHoraParaZeroHoras(date));
	}

	public Integer getIdPessoaPublicaCessao() {
		return idPessoaPublicaCessao;
	}

	public void setIdPessoaPublicaCessao(Integer idPessoaPublicaCessao) {
		this.idPessoaPublicaCessao = idPessoaPublicaCessao;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}
}
