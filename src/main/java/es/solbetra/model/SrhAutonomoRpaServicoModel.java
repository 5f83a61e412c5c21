/*
 * Maps one service line of an SrhAutonomoRpaModel to SRH_AUTONOMORPASERVICO: a text description
 * and a BigDecimal value, linked to the parent through IDAUTONOMORPA. The parent, description and
 * value have setters but no getters here, so rows are filled in through this class and read
 * through queries or mappings elsewhere.
 */
package es.solbetra.model;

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
 * The persistent class for the SRH_AUTONOMORPASERVICO database table.
 */
@Entity
@Table(name = "SRH_AUTONOMORPASERVICO")
public class SrhAutonomoRpaServicoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Hibernate's increment generator assigns the id on save by counting up from the highest id it
	 * has read from the table.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhAutonomoRpaServicoModel")
	@GenericGenerator(name = "inc_SrhAutonomoRpaServicoModel", strategy = "increment")
	private Integer idAutonomoRpaServico;

	/**
	 * Lazy: the parent row is loaded only when first reached, and IDAUTONOMORPA is written from
	 * whatever instance is set here.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDAUTONOMORPA")
	private SrhAutonomoRpaModel autonomoRpa;

	private String descricao;

	/**
	 * BigDecimal keeps the amount exact; compare values with compareTo, since equals also weighs
	 * the scale, so 10.0 and 10.00 differ.
	 */
	private BigDecimal valor;

	public void setAutonomoRpa(SrhAutonomoRpaModel autonomoRpa) {
		this.autonomoRpa = autonomoRpa;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public Integer getIdAutonomoRpaServico() {
		return idAutonomoRpaServico;
	}

	public void setIdAutonomoRpaServico(Integer idAutonomoRpaServico) {
		this.idAutonomoRpaServico = idAutonomoRpaServico;
	}
}
