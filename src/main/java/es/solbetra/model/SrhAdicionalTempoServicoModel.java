/*
 * Maps a time-of-service bonus rule: a code, the years in each period, the percentage per full
 * period, and optional caps on the period count and total percentage. The class only holds these
 * values and computes nothing.
 */
package es.solbetra.model;

import java.io.Serializable;
import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_ADICIONALTEMPOSERVICO database table.
 */
@Entity
@Table(name = "SRH_ADICIONALTEMPOSERVICO")
public class SrhAdicionalTempoServicoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Ids come from Hibernate's increment generator, which uses the table's highest id plus one.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhAdicionalTempoServicoModel")
	@GenericGenerator(name = "inc_SrhAdicionalTempoServicoModel", strategy = "increment")
	private Integer idAdicionalTempoServico;

	/**
	 * A text code kept apart from the generated id; nothing here checks that it is unique.
	 */
	private String codigo;

	/** Anos de serviço de cada período do adicional (1 anuênio, 3 triênio, 5 quinquênio...). */
	private Integer nrAnosPeriodo;

	/** Percentual pago por período completo. */
	private BigDecimal vlPercentualPeriodo;

	/** Quantidade máxima de períodos (sem limite quando vazia). */
	private Integer nrMaximoPeriodos;

	/** Percentual máximo do adicional (sem limite quando vazio). */
	private BigDecimal vlPercentualMaximo;

	public Integer getIdAdicionalTempoServico() {
		return idAdicionalTempoServico;
	}

	public void setIdAdicionalTempoServico(Integer idAdicionalTempoServico) {
		this.idAdicionalTempoServico = idAdicionalTempoServico;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	/**
	 * Boxed Integer, so it may be null and callers must check before unboxing.
	 */
	public Integer getNrAnosPeriodo() {
		return nrAnosPeriodo;
	}

	public void setNrAnosPeriodo(Integer nrAnosPeriodo) {
		this.nrAnosPeriodo = nrAnosPeriodo;
	}

	public BigDecimal getVlPercentualPeriodo() {
		return vlPercentualPeriodo;
	}

	public void setVlPercentualPeriodo(BigDecimal vlPercentualPeriodo) {
		this.vlPercentualPeriodo = vlPercentualPeriodo;
	}

	public Integer getNrMaximoPeriodos() {
		return nrMaximoPeriodos;
	}

	public void setNrMaximoPeriodos(Integer nrMaximoPeriodos) {
		this.nrMaximoPeriodos = nrMaximoPeriodos;
	}

	/**
	 * Returned exactly as stored; a missing cap reaches callers as null.
	 */
	public BigDecimal getVlPercentualMaximo() {
		return vlPercentualMaximo;
	}

	public void setVlPercentualMaximo(BigDecimal vlPercentualMaximo) {
		this.vlPercentualMaximo = vlPercentualMaximo;
	}
}
