/*
 * Records the término of an aposentado's benefit: the SrhAposentadoModel it belongs to, the end
 * date and a reason code. Callers read the date raw or formatted, and use estaAtivaNaData to test
 * whether the término already applies on a given day. With no dtTermino, the formatter gives null
 * and the test gives false.
 */
package es.solbetra.model.lancamento;

import es.brucutu.utils.TreatDate;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.types.TpMotivoTerminoAposentadoriaType;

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
 * The persistent class for the SRH_TERMINOAPOSENTADORIA database table.
 */
@Entity
@Table(name = "SRH_TERMINOAPOSENTADORIA")
public class SrhTerminoAposentadoriaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhTerminoAposentadoriaModel")
	@GenericGenerator(name = "inc_SrhTerminoAposentadoriaModel", strategy = "increment")
	private Integer idTerminoAposentadoria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhAposentadoModel aposentado;

	private Date dtTermino;

	/**
	 * Saved as the constant's position in TpMotivoTerminoAposentadoriaType, so reordering or
	 * inserting constants changes the reason read back from existing rows.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpMotivoTerminoAposentadoriaType tipoMotivo;

	public SrhAposentadoModel getAposentado() {
		return aposentado;
	}

	public Date getDtTermino() {
		return dtTermino;
	}

	/** "dd/MM/yyyy". */
	public String getDataTerminoFormatada() {
		return dtTermino == null ? null : TreatDate.formatar(dtTermino);
	}

	public TpMotivoTerminoAposentadoriaType getTipoMotivo() {
		return tipoMotivo;
	}

	/** True when the término is in effect on the date: it happened on that day or before. */
	public boolean estaAtivaNaData(Date date) {
		// The end date goes through ajustaHoraParaZeroHoras before the compare, and the negated
		// after makes an equal instant count. If the adjusted end date equals date, after is false
		// and the result is true; if it lies one day past date, the result is false.
		return dtTermino != null && date != null && !TreatDate.ajustaHoraParaZeroHoras(dtTermino).after(date);
	}

	public Integer getIdTerminoAposentadoria() {
		return idTerminoAposentadoria;
	}

	public void setIdTerminoAposentadoria(Integer idTerminoAposentadoria) {
		this.idTerminoAposentadoria = idTerminoAposentadoria;
	}
}
