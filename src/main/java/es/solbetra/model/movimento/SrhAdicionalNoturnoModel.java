/*
 * Persists night-shift additional hours for one public servant in one competência, along with a
 * type code and the percentage over the normal hour. isPeriodo lets callers keep only the
 * movements whose competência overlaps a given period. It turns the competência into a period and
 * tests for overlap.
 */
package es.solbetra.model.movimento;

import es.brucutu.model.Periodo;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ADICIONALNOTURNO database table.
 */
@Entity
@Table(name = "SRH_ADICIONALNOTURNO")
public class SrhAdicionalNoturnoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhAdicionalNoturnoModel")
	@GenericGenerator(name = "inc_SrhAdicionalNoturnoModel", strategy = "increment")
	private Integer idAdicionalNoturno;

	/**
	 * Lazy; isPeriodo touches it, which loads it and so needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCOMPETENCIA")
	private SrhCompetenciaModel competencia;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;

	/**
	 * Hours as BigDecimal, so fractions of an hour are kept.
	 */
	private BigDecimal qtdeHoras;

	/**
	 * Plain integer code; nothing in this class checks its range.
	 */
	private Integer codTipoAdicionalNoturno;

	// adicional sobre a hora normal (20 para 20%)
	private BigDecimal percentual;

	/** True when the month the movement was launched in shares a day with the period. */
	public boolean isPeriodo(Periodo periodo) {
		// A null period or an unset competência returns false before competência is loaded, so
		// those cases never trigger the lazy fetch. Otherwise any overlap counts, so a period
		// spanning two months matches movements of both.
		return periodo != null && competencia != null && competencia.paraPeriodo().intersectaCom(periodo);
	}

	public Integer getIdAdicionalNoturno() {
		return idAdicionalNoturno;
	}

	public void setIdAdicionalNoturno(Integer idAdicionalNoturno) {
		this.idAdicionalNoturno = idAdicionalNoturno;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public SrhCompetenciaModel getCompetencia() {
		return competencia;
	}

	public void setCompetencia(SrhCompetenciaModel competencia) {
		this.competencia = competencia;
	}

	public BigDecimal getQtdeHoras() {
		return qtdeHoras;
	}

	public void setQtdeHoras(BigDecimal qtdeHoras) {
		this.qtdeHoras = qtdeHoras;
	}

	public Integer getCodTipoAdicionalNoturno() {
		return codTipoAdicionalNoturno;
	}

	public void setCodTipoAdicionalNoturno(Integer codTipoAdicionalNoturno) {
		this.codTipoAdicionalNoturno = codTipoAdicionalNoturno;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public void setPercentual(BigDecimal percentual) {
		this.percentual = percentual;
	}
}
