package es.solbetra.model;

import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatNumber;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_NIVELSALARIAL database table.
 */
@Entity
@Table(name = "SRH_NIVELSALARIAL")
public class SrhNivelSalarialModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps two to four decimal places: 1234.5 shows two places, 1234.56789 is cut to four.
	 */
	private static final String FORMATO_VALOR = "#,##0.00##";
	private static final String FORMATO_DUAS_CASAS = "#,##0.00";

	@Id
	@GeneratedValue(generator = "inc_SrhNivelSalarialModel")
	@GenericGenerator(name = "inc_SrhNivelSalarialModel", strategy = "increment")
	private Integer idNivelSalarial;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDTABELA")
	private SrhTabelaNivelSalarialModel tabela;

	private String nrNivelSalarial;

	/** The history of the level's values, oldest first. */
	@OneToMany(mappedBy = "nivelSalarial")
	@OrderBy("dataDeAlteracao")
	private List<SrhNivelSalarialValorModel> valores;

	public SrhTabelaNivelSalarialModel getTabela() {
		return tabela;
	}

	public String getNrNivelSalarial() {
		return nrNivelSalarial;
	}

	public Integer getIdNivelSalarial() {
		return idNivelSalarial;
	}

	/** "1.234,5678": the value in force today, with the decimal places it has (at least two, up to four). */
	public String getValorFormatado() {
		return formatar(getValor(), FORMATO_VALOR);
	}

	public void setIdNivelSalarial(Integer idNivelSalarial) {
		this.idNivelSalarial = idNivelSalarial;
	}

	/** The value in force today. */
	public BigDecimal getValor() {
		return getValor(new Date());
	}

	/** The value in force on the date: the one changed last on or before that day; null when none yet. */
	public BigDecimal getValor(Date date) {
		SrhNivelSalarialValorModel valorVigente = getValorVigenteEm(date);
		return valorVigente == null ? null : valorVigente.getValor();
	}

	public String getValorFormatado(Date date) {
		return formatar(getValor(date), FORMATO_VALOR);
	}

	/** The id of the value in force on the date, or null when there is none yet. */
	public Integer getIdNivelSalarialValor(Date date) {
		SrhNivelSalarialValorModel valorVigente = getValorVigenteEm(date);
		return valorVigente == null ? null : valorVigente.getIdNivelSalarialValor();
	}

	public List<SrhNivelSalarialValorModel> getValores() {
		return valores;
	}

	/** "1.234,57": the value in force today, rounded to cents. */
	public String getValorFormatadoComDuasCasasDecimais() {
		return formatar(getValor(), FORMATO_DUAS_CASAS);
	}

	private SrhNivelSalarialValorModel getValorVigenteEm(Date date) {
		// A missing value list and a null date both give null, the same answer as a level with no
		// value yet.
		if (valores == null || date == null) {
			return null;
		}
		// Compares against the end of the given day, so a change dated later that same day already
		// counts as in force.
		Date ultimoInstante = TreatDate.ajustaHoraPara23e59(date);
		SrhNivelSalarialValorModel vigente = null;
		// Does not rely on the list order: it keeps the latest change not after the day and skips
		// rows with no date. With changes on 1 March and 1 June, a date of 15 April gives the
		// March value. On equal dates, the row later in the list wins.
		for (SrhNivelSalarialValorModel valor : valores) {
			if (valor.getDataDeAlteracao() != null && !valor.getDataDeAlteracao().after(ultimoInstante)
					&& (vigente == null || !valor.getDataDeAlteracao().before(vigente.getDataDeAlteracao()))) {
				vigente = valor;
			}
		}
		return vigente;
	}

	private static String formatar(BigDecimal valor, String formato) {
		// A null value gives null text, not an empty string. The number passes through double
		// before it is formatted.
		return valor == null ? null : TreatNumber.getDoubleFormatBR(valor.doubleValue(), formato);
	}
}
