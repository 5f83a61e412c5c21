/*
 * Holds one amount for a health plan at a given dependent age, as a JPA entity on
 * SRH_PLANOSAUDEVALORDEPENDENTE. Its planoSaude field owns the IDPLANOSAUDE foreign key that
 * SrhPlanoSaudeModel.getValoresPorDependente reads from the inverse side.
 */
package es.solbetra.model.planosaude;

import es.solbetra.model.BaseSrhModel;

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
 * The persistent class for the SRH_PLANOSAUDEVALORDEPENDENTE database table.
 */
@Entity
@Table(name = "SRH_PLANOSAUDEVALORDEPENDENTE")
public class SrhPlanoSaudeValorDependenteModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhPlanoSaudeValorDependenteModel")
	@GenericGenerator(name = "inc_SrhPlanoSaudeValorDependenteModel", strategy = "increment")
	private Integer idPlanoSaudeValorDependente;

	/**
	 * This is a primitive int, so it is 0 on a new object and cannot hold a null column value.
	 */
	private int idade;

	/**
	 * BigDecimal keeps the amount exact, with no binary rounding when it is read or summed.
	 */
	private BigDecimal valor;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDPLANOSAUDE")
	private SrhPlanoSaudeModel planoSaude;

	public int getIdade() {
		return idade;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public Integer getIdPlanoSaudeValorDependente() {
		return idPlanoSaudeValorDependente;
	}

	public void setIdPlanoSaudeValorDependente(Integer idPlanoSaudeValorDependente) {
		this.idPlanoSaudeValorDependente = idPlanoSaudeValorDependente;
	}
}
