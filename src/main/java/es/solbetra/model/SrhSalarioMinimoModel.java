/*
 * Maps SRH_SALARIOMINIMO rows holding a minimum wage amount vlSalarioMinimo valid from dtVigencia
 * for an entidade. The entidade link has a getter but no setter. Hibernate fills it through field
 * access when the row is loaded.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_SALARIOMINIMO database table.
 */
@Entity
@Table(name = "SRH_SALARIOMINIMO")
public class SrhSalarioMinimoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Increment generator: ids are assigned on persist by counting up from the table's maximum.
	 */
	@Id
	@GeneratedValue(generator = "inc_SrhSalarioMinimoModel")
	@GenericGenerator(name = "inc_SrhSalarioMinimoModel", strategy = "increment")
	private Integer idSalarioMinimo;

	/**
	 * setDtVigencia keeps the caller's Date object, not a copy. Later changes to that object alter
	 * this entity.
	 */
	private Date dtVigencia;

	private BigDecimal vlSalarioMinimo;

	/**
	 * Lazy: getEntidade returns a proxy whose columns load only when first read inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Integer getIdSalarioMinimo() {
		return idSalarioMinimo;
	}

	public void setIdSalarioMinimo(Integer idSalarioMinimo) {
		this.idSalarioMinimo = idSalarioMinimo;
	}

	public Date getDtVigencia() {
		return dtVigencia;
	}

	public void setDtVigencia(Date dtVigencia) {
		this.dtVigencia = dtVigencia;
	}

	public BigDecimal getVlSalarioMinimo() {
		return vlSalarioMinimo;
	}

	public void setVlSalarioMinimo(BigDecimal vlSalarioMinimo) {
		this.vlSalarioMinimo = vlSalarioMinimo;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
